/*
 * Backs a suggestion or list view of Medical entries and opens a detail screen when a row is
 * tapped. When withFilter is true, getCount and getItem read the filtered list, which only the
 * autocomplete filter fills: performFiltering builds matches from drug and publishResults swaps
 * them in and invalidates the view. When it is false, they read drug directly. drugFilter.filter
 * picks the field that is matched and the field shown in the second column, so filter() should be
 * called before typing for the chosen mode to apply.
 */
package ahmed

import ahmed.omer.innovative.medicaleyes.DescraptionDataDrug
import ahmed.omer.innovative.medicaleyes.DrugFilter
import ahmed.omer.innovative.medicaleyes.Filters
import ahmed.omer.innovative.medicaleyes.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

/**
 * Resource id 0 is passed to ArrayAdapter because getView inflates row_layout itself. With
 * withFilter true the adapter shows nothing until a filtering pass has published results, since
 * filtered starts empty.
 */
class ListAdapter(context: Context, val drug: ArrayList<Medical>, private val withFilter: Boolean = true) : ArrayAdapter<Medical>(context, 0, drug) {
    override fun getCount(): Int {
        return if (withFilter)
            filtered.size
        else
            drug.size
    }

    /**
     * Read on every filtering pass and in every getView call, so replacing it changes both what
     * matches and what the second column shows.
     */
    var drugFilter =
        DrugFilter()

    /**
     * Indexes the same list that getCount sized, so both must branch on withFilter in the same way
     * or positions fall out of range.
     */
    override fun getItem(position: Int): Medical {
        return (if (withFilter)
            filtered
        else
            drug)[position]
    }

    override fun getFilter(): Filter {
        return autocompleteFilter
    }

    /**
     * Replaced as a whole by publishResults rather than edited in place.
     */
    var filtered: ArrayList<Medical> = ArrayList()
    private val autocompleteFilter: Filter = object : Filter() {

        // Android runs this on a worker thread. A null or empty constraint gives an empty list,
        // which clears the suggestions.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val suggestions: ArrayList<Medical> =
                if (constraint != null && constraint.isNotEmpty()) {
                    autocomplete(constraint.toString())
                } else {
                    ArrayList()
                }
            filterResults.values = suggestions
            filterResults.count = suggestions.size

            return filterResults
        }

        // Supplies the text placed in the input field when a suggestion is chosen.
        override fun convertResultToString(result: Any): String? {
            return (result as Medical).trade_Name
        }

        // Scans drug in its stored order, so matches keep that order. Example: input "para 500"
        // splits into "para" and "500", each is escaped, they are joined by ".*" and upper-cased,
        // and ".*" is appended. matches() must cover the whole field from its start, so this is a
        // prefix match that is case-sensitive against the upper-cased query: "PARACETAMOL 500MG"
        // matches, but the same name in lower case does not.
        fun autocomplete(input: String): ArrayList<Medical> {
            val matches: ArrayList<Medical> = ArrayList()
            for (item in drug) {
                // Spaces in the query act as wildcards; the rest is matched literally
                val regex = input.split(" ").joinToString(".*") { Regex.escape(it) }.toUpperCase() + ".*"

                when (drugFilter.filter) {
                    Filters.Price -> {
                        // Both sides are parsed to Float and compared exactly, so input "12"
                        // matches a price of "12.0". Input that is not a number adds nothing. A
                        // null price throws at the !!, and a price string that is not numeric
                        // throws NumberFormatException.
                        if (input.toFloatOrNull() != null && item.price!!.toFloat().equals(input.toFloat()))
                            matches.add(item)
                    }
                    Filters.OldPrice -> {
                        if (input.toFloatOrNull() != null && item.price_Old!!.toFloat().equals(input.toFloat()))
                            matches.add(item)
                    }
                    // Both conditions must hold: the route text must contain drugFilter.form, and
                    // the trade name must prefix-match. A null rotat is interpolated as the text
                    // "null".
                    Filters.Form -> {
                        if (
                            "${item.rotat}".contains(drugFilter.form) && regex.toRegex()
                                .matches(item.trade_Name!!)
                        )
                            matches.add(item)
                    }
                    Filters.Company -> {
                        // Company, GenericName, TradeName and Pharmacology use the same anchored
                        // prefix match against their own field, and each throws at the !! if that
                        // field is null.
                        if (regex.toRegex().matches(item.company!!))
                            matches.add(item)
                    }
                    Filters.GenericName -> {
                        if (regex.toRegex().matches(item.generic_Name!!))
                            matches.add(item)
                    }
                    Filters.Trade_AnyPos -> {
                        // containsMatchIn finds the pattern anywhere, so "PARA" also matches
                        // "XPARAY". The trailing ".*" has no effect here.
                        if (regex.toRegex().containsMatchIn(item.trade_Name!!))
                            matches.add(item)
                    }
                    Filters.TradeName -> {
                        if (regex.toRegex().matches(item.trade_Name!!))
                            matches.add(item)
                    }
                    Filters.Pharmacology -> {
                        if (regex.toRegex().matches(item.pharmacology!!))
                            matches.add(item)
                    }
                    else -> {
                        // Any other filter value falls back to a prefix match on the trade name.
                        if (regex.toRegex().matches(item.trade_Name!!))
                            matches.add(item)
                    }
                }

            }
            return matches
        }

        // Runs on the UI thread. The cast holds because performFiltering always stores an
        // ArrayList. Invalidating makes the view re-query getCount and getItem against the new
        // list.
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            filtered = results.values as ArrayList<Medical>
            notifyDataSetInvalidated()
        }


    }


    /**
     * A new row is inflated on every call and convertView is never reused. Only the second column
     * differs between modes: it shows company for Company, pharmacology for Pharmacology, and
     * generic_Name in every other case. Trade name, price and old price are the same in every
     * branch.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val listItemView = LayoutInflater.from(context).inflate(
            R.layout.row_layout, parent, false)
        val drugs = getItem(position)
        when (drugFilter.filter) {

            Filters.TradeName -> {
                val txtTrade = listItemView.findViewById<TextView>(R.id.txt_tread)
                txtTrade.text = drugs.trade_Name
                val txtGeneric = listItemView.findViewById<TextView>(R.id.txt_generic)
                txtGeneric.text = drugs.generic_Name
                val txtPrice = listItemView.findViewById<TextView>(R.id.txt_price)
                txtPrice.text = drugs.price
                val txtOld = listItemView.findViewById<TextView>(R.id.txt_oldPrie)
                txtOld.text = drugs.price_Old
            }
            Filters.GenericName -> {
                val txtTrade = listItemView.findViewById<TextView>(R.id.txt_tread)
                txtTrade.text = drugs.trade_Name
                val txtGeneric = listItemView.findViewById<TextView>(R.id.txt_generic)
                txtGeneric.text = drugs.generic_Name
                val txtPrice = listItemView.findViewById<TextView>(R.id.txt_price)
                txtPrice.text = drugs.price
                val txtOld = listItemView.findViewById<TextView>(R.id.txt_oldPrie)
                txtOld.text = drugs.price_Old
            }
            Filters.Price -> {
                val txtTrade = listItemView.findViewById<TextView>(R.id.txt_tread)
                txtTrade.text = drugs.trade_Name
                val txtGeneric = listItemView.findViewById<TextView>(R.id.txt_generic)
                txtGeneric.text = drugs.generic_Name
                val txtPrice = listItemView.findViewById<TextView>(R.id.txt_price)
                txtPrice.text = drugs.price
                val txtOld = listItemView.findViewById<TextView>(R.id.txt_oldPrie)
                txtOld.text = drugs.price_Old
            }
            Filters.OldPrice -> {
                val txtTrade = listItemView.findViewById<TextView>(R.id.txt_tread)
                txtTrade.text = drugs.trade_Name
                val txtGeneric = listItemView.findViewById<TextView>(R.id.txt_generic)
                txtGeneric.text = drugs.generic_Name
                val txtPrice = listItemView.findViewById<TextView>(R.id.txt_price)
                txtPrice.text = drugs.price
                val txtOld = listItemView.findViewById<TextView>(R.id.txt_oldPrie)
                txtOld.text = drugs.price_Old
            }
            // The generic text view is reused here to show the company name.
            Filters.Company -> {
                val txtTrade = listItemView.findViewById<TextView>(R.id.txt_tread)
                txtTrade.text = drugs.trade_Name
                val txtGeneric = listItemView.findViewById<TextView>(R.id.txt_generic)
                txtGeneric.text = drugs.company
                val txtPrice = listItemView.findViewById<TextView>(R.id.txt_price)
                txtPrice.text = drugs.price
                val txtOld = listItemView.findViewById<TextView>(R.id.txt_oldPrie)
                txtOld.text = drugs.price_Old
            }
            // The generic text view is reused here to show the pharmacology class.
            Filters.Pharmacology -> {
                val txtTrade = listItemView.findViewById<TextView>(R.id.txt_tread)
                txtTrade.text = drugs.trade_Name
                val txtGeneric = listItemView.findViewById<TextView>(R.id.txt_generic)
                txtGeneric.text = drugs.pharmacology
                val txtPrice = listItemView.findViewById<TextView>(R.id.txt_price)
                txtPrice.text = drugs.price
                val txtOld = listItemView.findViewById<TextView>(R.id.txt_oldPrie)
                txtOld.text = drugs.price_Old
            }
            Filters.Trade_AnyPos -> {
                val txtTrade = listItemView.findViewById<TextView>(R.id.txt_tread)
                txtTrade.text = drugs.trade_Name
                val txtGeneric = listItemView.findViewById<TextView>(R.id.txt_generic)
                txtGeneric.text = drugs.generic_Name
                val txtPrice = listItemView.findViewById<TextView>(R.id.txt_price)
                txtPrice.text = drugs.price
                val txtOld = listItemView.findViewById<TextView>(R.id.txt_oldPrie)
                txtOld.text = drugs.price_Old
            }
            else -> {
                val txtTrade = listItemView.findViewById<TextView>(R.id.txt_tread)
                txtTrade.text = drugs.trade_Name
                val txtGeneric = listItemView.findViewById<TextView>(R.id.txt_generic)
                txtGeneric.text = drugs.generic_Name
                val txtPrice = listItemView.findViewById<TextView>(R.id.txt_price)
                txtPrice.text = drugs.price
                val txtOld = listItemView.findViewById<TextView>(R.id.txt_oldPrie)
                txtOld.text = drugs.price_Old
            }
        }
        // The listener captures the item bound at this position, so a tap always opens the row's
        // own entry. The extra keys are the names the detail activity must read.
        listItemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val intent = android.content.Intent(context, DescraptionDataDrug::class.java)

                intent.putExtra("Trade_Name", drugs.trade_Name)
                intent.putExtra("Generic_Name", drugs.generic_Name)
                intent.putExtra("Company", drugs.company)
                intent.putExtra("Pharmacology", drugs.pharmacology)
                intent.putExtra("Price", drugs.price)
                intent.putExtra("Price_Old", drugs.price_Old)

                intent.putExtra("Composition", drugs.composition)
                intent.putExtra("Dosage", drugs.dosage)
                intent.putExtra("Route", drugs.rotat)

                intent.putExtra("GI", drugs.GI)
                // Passes withFilter under ShowSimilars, so the detail screen receives the mode
                // this adapter was built with.
                intent.putExtra("ShowSimilars",withFilter)
                context.startActivity(intent)
            }
        })
        return listItemView

    }

    /**
     * Only swaps the mode. It does not re-run filtering or refresh the view, so current results
     * and rows stay as they are until the next filtering pass or getView call.
     */
    fun filter(filter: DrugFilter) {
        this.drugFilter = filter
    }
}
