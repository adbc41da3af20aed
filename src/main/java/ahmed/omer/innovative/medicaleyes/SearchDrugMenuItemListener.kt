/*
 * Switches the drug search screen between search modes when the user picks an entry from a popup
 * menu. The listener reads the screen's adapter and views through the SearchDrug object held by
 * the SearchDrugOnCreateListener it is built with. Each menu entry hands the adapter a new
 * DrugFilter, then updates the screen's labels, alert, example text and SearchView to match. The
 * "allForm" entry sets up Trade Name search; each of the other entries filters by a drug form
 * string such as "INJECTION" or "EAR". Any id with no matching branch changes nothing.
 */
package ahmed.omer.innovative.medicaleyes

import ahmed.ListAdapter
import android.text.InputType
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.SearchView
import android.widget.TextView

/**
 * Listens for popup menu clicks; it gets the screen only through outer, so outer.searchDrug must
 * already be set when this listener is built.
 */
class SearchDrugMenuItemListener(private val outer: SearchDrugOnCreateListener) : PopupMenu.OnMenuItemClickListener {
    /**
     * Read once at construction, so a later change to outer.searchDrug is not seen here.
     */
    private val searchDrug = outer.searchDrug

    /**
     * Runs one branch of the when for the clicked id; each branch changes the adapter filter first
     * and then the views, so the views describe the filter now in use.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item makes the !! throw before any branch runs. The when has no else branch, so
        // an unknown id falls through to return true with the adapter and views unchanged.
        when (item?.itemId!!) {

                // Trade Name mode uses Filters.TradeName with no form string, while every other
                // branch passes Filters.Form plus a form value. This branch also fills textAlert
                // with a usage hint and does not touch the example view, so any text already there
                // stays.
                R.id.allForm -> {

                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.TradeName))
                    // The form label reads "Trade Name" in every branch, so only the change label
                    // and the query hint tell the modes apart.
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    // Shows sample inputs that ask the user to separate words with spaces.
                    searchDrug.findViewById<TextView>(R.id.textAlert).text = "(au)  (au tab) ( au) (z 150 tab) - use space please"
                    // The false argument clears the box without submitting it, so each mode starts
                    // from an empty query.
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    // Plain text input is set in every branch, which undoes any other input type
                    // the SearchView may have had.
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "Trade Name .."
                    // The change label names the current mode; here it reads "Filter" and not a
                    // form name.
                    searchDrug.findViewById<TextView>(R.id.change).text= "Filter"


                }//end of allForm
                // Injection mode and all the form branches below follow the same steps: set a Form
                // filter, clear the alert and example texts, reset the query and input type, then
                // set the hint and the change label.
                R.id.Injection -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "INJECTION"))

                    // Blanking the alert removes the Trade Name usage hint left over from the
                    // allForm branch.
                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    // Blanking the example text leaves no old example on screen after the mode
                    // changes.
                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    // The hint repeats the form value passed to the filter, so the empty search
                    // box shows which form is active.
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "INJECTION .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "Injection"


                }//end of Injection
                // Vaginal mode passes "VAGINAL" to the Form filter and shows "VAGINAL" as the
                // change label.
                R.id.vaginal -> {

                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "VAGINAL"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "VAGINAL .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "VAGINAL"


                }//end of VAGINAL
                // The Topical branch passes "Topical" in mixed case, while the other branches pass
                // upper case values; its hint is "TOPICAL ..".
                R.id.topical -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "Topical"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "TOPICAL .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "Topical"


                }//end of Topical

                // Soap mode passes "SOAP" to the filter and shows the same word in the hint and
                // the change label.
                R.id.soap -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "SOAP"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "SOAP .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "SOAP"


                }//end of SOAP
                // Spray mode passes "SPRAY" and shows it in the hint and the change label.
                R.id.spray -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "SPRAY"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "SPRAY .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "SPRAY"


                }//end of SPRAY
                // Rectal mode passes "RECTAL" and shows it in the hint and the change label.
                R.id.rectal -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "RECTAL"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "RECTAL .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "RECTAL"


                }//end of RECTAL
                // The Oral Solid form value has a dot in it ("ORAL.SOLID"). Its hint "Tab Or Caps"
                // is the only form hint that does not repeat the form value.
                R.id.oralSolid -> {

                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "ORAL.SOLID"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    // In this branch the query is cleared before the input type is set, the other
                    // way round from the branches around it; both end in the same state.
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "Tab Or Caps"
                    searchDrug.findViewById<TextView>(R.id.change).text= "Oral Solid"


                }//end of  Oral Solid
                // Oral Liquid passes "ORAL.LIQUID", with a dot like "ORAL.SOLID".
                R.id.oralLiquid -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "ORAL.LIQUID"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "Oral Liquid .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "Oral Liquid"


                }//end of Oral Liquid
                // Mouth mode passes "MOUTH" and shows it in the hint and the change label.
                R.id.mouth -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "MOUTH"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "MOUTH .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "MOUTH"


                }//end of MOUTH
                // Eye mode passes "EYE" and shows it in the hint and the change label.
                R.id.eye -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "EYE"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "EYE .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "EYE"


                }//end of EYE
                // The "EFF" value goes to the filter unchanged and also appears as the hint and
                // the change label.
                R.id.eff -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "EFF"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "EFF .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "EFF"


                }//end of EFF
                // Ear mode passes "EAR" and is the last branch; an id after it with no branch
                // changes nothing.
                R.id.ear -> {


                    (searchDrug.myAdapter as ListAdapter).filter(DrugFilter(Filters.Form, "EAR"))

                    searchDrug.findViewById<TextView>(R.id.textAlert).text = ""

                    searchDrug.findViewById<TextView>(R.id.example).text = ""
                    searchDrug.findViewById<SearchView>(R.id.search).inputType= InputType.TYPE_CLASS_TEXT
                    searchDrug.findViewById<TextView>(R.id.form).text= "Trade Name"
                    searchDrug.findViewById<SearchView>(R.id.search).setQuery("",false)
                    searchDrug.findViewById<SearchView>(R.id.search).queryHint= "EAR .."
                    searchDrug.findViewById<TextView>(R.id.change).text= "EAR"


                }//end of EAR


        }

        // Returning true tells the PopupMenu the click was handled, even when no branch matched
        // the id.
        return true
    }
}
