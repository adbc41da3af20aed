/*
 * Shows one drug's ten fields from string extras of the starting intent and, when the ShowSimilars
 * extra is true, lists every other drug with the same generic name, read afresh through DrugData.
 */
package ahmed.omer.innovative.medicaleyes

import ahmed.ListAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView

/**
 * The details screen: shows the extras that a ListAdapter row sends and, when ShowSimilars is
 * true, the other drugs that share the generic name.
 */
class DescraptionDataDrug : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_descraption_data_drug)
        // Each view id is paired with the extra it shows; a missing extra makes getStringExtra
        // return null.
        val fields = mapOf(
            R.id.trade to "Trade_Name", R.id.generic to "Generic_Name", R.id.company to "Company",
            R.id.pharmacology to "Pharmacology", R.id.price to "Price", R.id.priceOld to "Price_Old",
            R.id.composition to "Composition", R.id.dosage to "Dosage", R.id.route to "Route", R.id.gi to "GI"
        )
        for ((id, key) in fields)
            findViewById<TextView>(id).text = intent.getStringExtra(key)

        if (intent.getBooleanExtra("ShowSimilars", false)) {
            val generic = intent.getStringExtra("Generic_Name")
            val trade = intent.getStringExtra("Trade_Name")
            // Keeps file order and drops the shown drug by its trade name; PARAMOL 500 TAB yields
            // PARAMOL SYRUP, then PARAFEN 500 SUPP.
            val similars = DrugData.load(this)
                .filterTo(ArrayList()) { it.generic_Name == generic && it.trade_Name != trade }
            findViewById<ListView>(R.id.similars).adapter = ListAdapter(this, similars, false)
            findViewById<View>(R.id.similarsBox).visibility = View.VISIBLE
        }
    }
}
