package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct

/**
 * Arguments are swapped to give highest price first; a null price would sort last.
 */
class PriceDescendingComparator(
    private val helper: LeafletFilterViewModelHelper
) : Comparator<LeafletProduct> {
    override fun compare(o1: LeafletProduct, o2: LeafletProduct): Int {
        return compareValues(
            helper.getPriceFromProductModel(o2),
            helper.getPriceFromProductModel(o1)
        )
    }
}
