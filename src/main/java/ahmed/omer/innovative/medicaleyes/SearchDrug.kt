package ahmed.omer.innovative.medicaleyes

import ahmed.ListAdapter
import ahmed.Medical
import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.SearchView
import android.widget.TextView

/**
 * The start screen: a search field whose query filters the drug list through myAdapter, and the
 * change view that opens the Filter popup.
 */
class SearchDrug : Activity() {
    lateinit var myAdapter: ArrayAdapter<Medical>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_drug)
        myAdapter = ListAdapter(this, DrugData.load(this))
        findViewById<ListView>(R.id.list).adapter = myAdapter
        findViewById<SearchView>(R.id.search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                myAdapter.filter.filter(newText)
                return true
            }
        })
        findViewById<TextView>(R.id.change).setOnClickListener(SearchDrugOnCreateListener(this))
    }
}
