/*
 * Parses the bundled drugs.json array into Medical objects on every call, for both the search
 * screen and the details screen.
 */
package ahmed.omer.innovative.medicaleyes

import ahmed.Medical
import android.content.Context
import org.json.JSONArray

/**
 * Reads the drug list from assets/drugs.json, whose keys are named as Medical's fields.
 */
object DrugData {
    fun load(context: Context): ArrayList<Medical> {
        // use closes the reader even if readText throws; a missing asset or malformed JSON throws
        // out of load.
        val json = JSONArray(context.assets.open("drugs.json").bufferedReader().use { it.readText() })
        val drugs = ArrayList<Medical>()
        for (i in 0 until json.length()) {
            val item = json.getJSONObject(i)
            // getString throws if any key is missing; route is read from the key Rotat, and Dosage
            // is passed before Composition.
            drugs.add(
                Medical(
                    item.getString("Trade_Name"),
                    item.getString("Generic_Name"),
                    item.getString("Company"),
                    item.getString("Pharmacology"),
                    item.getString("Price"),
                    item.getString("Price_Old"),
                    item.getString("Dosage"),
                    item.getString("Composition"),
                    item.getString("Rotat"),
                    item.getString("GI")
                )
            )
        }
        return drugs
    }
}
