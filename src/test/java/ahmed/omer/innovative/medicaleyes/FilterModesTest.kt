/*
 * Checks each search mode end to end: the adapter gets a DrugFilter for a Filters value, a query
 * is typed, and the test waits for the listed trade names; two modes also change the row's second
 * line.
 */
package ahmed.omer.innovative.medicaleyes

import ahmed.ListAdapter
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterModesTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own app.
     */
    private val activity = startApp() as SearchDrug
    private val adapter = activity.myAdapter as ListAdapter

    private fun search(filter: Filters, query: String, vararg expected: String) {
        // The mode is set before typing, so the typed query is matched under that mode.
        adapter.filter(DrugFilter(filter))
        activity.type(query)
        awaitTrades(adapter, *expected)
    }

    private fun secondLineOfFirstRow(): String {
        val row = adapter.getView(0, null, activity.findViewById<ListView>(R.id.list))
        return row.findViewById<TextView>(R.id.txt_generic).text.toString()
    }

    @Test
    fun genericName() = search(Filters.GenericName, "paracet", "PARAMOL 500 TAB", "PARAMOL SYRUP", "PARAFEN 500 SUPP")

    @Test
    fun companyShowsCompanyInTheRow() {
        search(Filters.Company, "sinai", "DICLO 75 AMP", "DICLO 50 TAB", "CLOTRA VAG TAB", "CLOTRA CREAM")
        assertEquals("SINAI LABS", secondLineOfFirstRow())
    }

    @Test
    fun pharmacologyShowsPharmacologyInTheRow() {
        search(Filters.Pharmacology, "antif", "CLOTRA VAG TAB", "CLOTRA CREAM")
        assertEquals("ANTIFUNGAL", secondLineOfFirstRow())
    }

    @Test
    fun tradeNameAnywhere() = search(Filters.Trade_AnyPos, "flox", "OPTIFLOX DROPS", "OTOFLOX DROPS")

    @Test
    fun priceEqualsTheNumberAndNoNumberListsNone() {
        search(Filters.Price, "15", "VITACE EFF TAB")
        // A query that is not a number lists nothing; awaitTrades with no names waits for an empty
        // list.
        search(Filters.Price, "vitace")
    }

    @Test
    fun oldPrice() = search(Filters.OldPrice, "15.0", "PARAMOL 500 TAB")
}
