/*
 * Checks SearchDrug's start state and trade-name search: the fixed texts, an empty list wired to
 * myAdapter, and results that track typing.
 */
package ahmed.omer.innovative.medicaleyes

import ahmed.ListAdapter
import android.widget.ListView
import android.widget.SearchView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchDrugTest {
    @Test
    fun startsOnSearchDrugInTradeNameStateWithNoResults() {
        val activity = startApp() as SearchDrug
        assertEquals("Trade Name", activity.findViewById<TextView>(R.id.form).text.toString())
        assertEquals("(au)  (au tab) ( au) (z 150 tab) - use space please", activity.findViewById<TextView>(R.id.textAlert).text.toString())
        assertEquals("Trade Name ..", activity.findViewById<SearchView>(R.id.search).queryHint.toString())
        assertEquals("Filter", activity.findViewById<TextView>(R.id.change).text.toString())
        assertEquals(activity.myAdapter, activity.findViewById<ListView>(R.id.list).adapter)
        // The list starts empty although every drug was loaded; rows appear only after a query.
        assertEquals(0, activity.myAdapter.count)
    }

    @Test
    fun typingListsTradeNamesStartingWithTheFirstWordAndEmptyListsNone() {
        val activity = startApp() as SearchDrug
        val adapter = activity.myAdapter as ListAdapter
        activity.type("Para 500")
        // PARAMOL SYRUP starts with PARA but is left out, so the second word 500 narrows the match
        // too.
        awaitTrades(adapter, "PARAMOL 500 TAB", "PARAFEN 500 SUPP")
        activity.type("")
        // Clearing the query empties the list rather than listing every drug.
        awaitTrades(adapter)
    }
}
