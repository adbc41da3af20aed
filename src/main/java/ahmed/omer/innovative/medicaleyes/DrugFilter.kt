/*
 * Pairs a Filters criterion with a form string; defaults: TradeName, empty form.
 */
package ahmed.omer.innovative.medicaleyes

class DrugFilter(var filter: Filters = Filters.TradeName, var form: String = "")
{


}
