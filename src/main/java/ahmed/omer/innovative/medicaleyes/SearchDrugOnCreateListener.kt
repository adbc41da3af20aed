package ahmed.omer.innovative.medicaleyes

import android.view.View
import android.widget.PopupMenu

/**
 * Set on SearchDrug's change view: a click shows the form menu, whose picks go to
 * SearchDrugMenuItemListener.
 */
class SearchDrugOnCreateListener(val searchDrug: SearchDrug) : View.OnClickListener {
    override fun onClick(v: View) {
        val popup = PopupMenu(searchDrug, v)
        popup.menuInflater.inflate(R.menu.form_menu, popup.menu)
        popup.setOnMenuItemClickListener(SearchDrugMenuItemListener(this))
        popup.show()
    }
}
