/*
 * Enumerates the criteria a DrugFilter can hold; TradeName is its default.
 */
package ahmed.omer.innovative.medicaleyes

enum class Filters
{
    TradeName,
    Form,
    GenericName,
    Price,
    Price_Old,
    OldPrice,
    Company,
    Trade_AnyPos,
    Pharmacology

}
