/*
 * Drives the details screen from real row taps: a search on SearchDrug, a click on the first
 * result, and a DescraptionDataDrug built from the intent that click recorded; it then checks the
 * ten fields and the similars list.
 */
package ahmed.omer.innovative.medicaleyes

import ahmed.ListAdapter
import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    /** Taps the first row of the list and starts the details screen that the tap asked for. */
    private fun tapFirstRow(from: Activity, list: ListView): DescraptionDataDrug {
        // getView builds a fresh row for position 0, and performClick fires whatever click
        // listener the adapter set on it.
        list.adapter.getView(0, null, list).performClick()
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds the activity itself.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(DescraptionDataDrug::class.java, intent).setup().get()
    }

    private fun searchAndTap(query: String, vararg expected: String): DescraptionDataDrug {
        val activity = startApp() as SearchDrug
        activity.type(query)
        // Waiting until the list equals the expected names makes row 0 the drug the caller means.
        awaitTrades(activity.myAdapter as ListAdapter, *expected)
        return tapFirstRow(activity, activity.findViewById(R.id.list))
    }

    @Test
    fun tappingARowShowsThatDrugsTenFields() {
        val details = searchAndTap("amoxa", "AMOXA 500 CAPS")
        val shown = listOf(R.id.trade, R.id.generic, R.id.company, R.id.pharmacology, R.id.price, R.id.priceOld,
            R.id.composition, R.id.dosage, R.id.route, R.id.gi).map { details.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("AMOXA 500 CAPS", "AMOXICILLIN", "DELTA PHARMA", "ANTIBIOTIC", "40", "35",
            "AMOXICILLIN 500 MG", "1 CAP EVERY 8 HOURS", "ORAL.SOLID", "COMPLETE THE COURSE"), shown)
    }

    @Test
    fun detailsFromSearchShowSimilarsAndASimilarShowsNone() {
        val details = searchAndTap("paramol 500", "PARAMOL 500 TAB")
        val similars = details.findViewById<ListView>(R.id.similars)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.similarsBox).visibility)
        // Order follows drugs.json, and the tapped drug itself is excluded.
        assertEquals(listOf("PARAMOL SYRUP", "PARAFEN 500 SUPP"), (similars.adapter as ListAdapter).trades())

        // A row from the similars list must open details with no similars box or adapter.
        val similar = tapFirstRow(details, similars)
        assertEquals("PARAMOL SYRUP", similar.findViewById<TextView>(R.id.trade).text.toString())
        assertEquals(View.GONE, similar.findViewById<View>(R.id.similarsBox).visibility)
        assertNull(similar.findViewById<ListView>(R.id.similars).adapter)
    }
}
