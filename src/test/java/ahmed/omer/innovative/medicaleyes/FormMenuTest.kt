/*
 * Checks the form popup on SearchDrug: picking an item changes the labels, hint and query and
 * limits later searches to that form, and picking the trade-name item restores the start state.
 */
package ahmed.omer.innovative.medicaleyes

import ahmed.ListAdapter
import android.widget.SearchView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class FormMenuTest {
    private val activity = startApp() as SearchDrug
    private val adapter = activity.myAdapter as ListAdapter

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private val search get() = activity.findViewById<SearchView>(R.id.search)

    private fun pick(itemId: Int) {
        // The click shows the popup; its item is then fed straight to the popup's click listener
        // rather than tapped.
        activity.findViewById<TextView>(R.id.change).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    @Test
    fun pickingAFormSetsTheScreenAndSearchesOnlyThatForm() {
        activity.type("diclo")
        awaitTrades(adapter, "DICLO 75 AMP", "DICLO 50 TAB")
        // Before the pick, diclo matches both drugs, so the later single result shows the form
        // limit.
        pick(R.id.Injection)
        assertEquals("Injection", text(R.id.change))
        assertEquals("INJECTION ..", search.queryHint.toString())
        assertEquals("", text(R.id.textAlert))
        assertEquals("", text(R.id.example))
        // The pick clears the query, which is why diclo is typed again.
        assertEquals("", search.query.toString())
        activity.type("diclo")
        awaitTrades(adapter, "DICLO 75 AMP")
    }

    @Test
    fun pickingTradeNameGoesBackToEveryRoute() {
        pick(R.id.Injection)
        // Picking Injection first shows allForm undoing a form, not just the start state.
        pick(R.id.allForm)
        assertEquals("Trade Name", text(R.id.form))
        assertEquals("(au)  (au tab) ( au) (z 150 tab) - use space please", text(R.id.textAlert))
        assertEquals("Trade Name ..", search.queryHint.toString())
        assertEquals("Filter", text(R.id.change))
        activity.type("diclo")
        awaitTrades(adapter, "DICLO 75 AMP", "DICLO 50 TAB")
    }
}
