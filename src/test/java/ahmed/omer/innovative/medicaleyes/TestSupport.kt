package ahmed.omer.innovative.medicaleyes

import ahmed.ListAdapter
import android.app.Activity
import android.os.Looper.getMainLooper
import android.widget.SearchView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the activity that the manifest names for MAIN/LAUNCHER, as the phone's launcher would. */
fun startApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun SearchDrug.type(query: String) = findViewById<SearchView>(R.id.search).setQuery(query, false)

fun ListAdapter.trades() = (0 until count).map { getItem(it).trade_Name }

/** Waits, within a bound, for the background filter to publish the expected trade names. */
fun awaitTrades(adapter: ListAdapter, vararg expected: String) {
    val deadline = System.currentTimeMillis() + 5000
    while (adapter.trades() != expected.toList() && System.currentTimeMillis() < deadline) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
    assertEquals(expected.toList(), adapter.trades())
}
