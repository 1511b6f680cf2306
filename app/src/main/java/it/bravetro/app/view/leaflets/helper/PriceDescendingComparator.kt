/*
 * Orders leaflet products by the price the helper derives for each one, highest first.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct

class PriceDescendingComparator(
    private val helper: LeafletFilterViewModelHelper
) : Comparator<LeafletProduct> {
    override fun compare(o1: LeafletProduct, o2: LeafletProduct): Int {
        // The arguments are swapped to reverse the order, which also moves any null price to the
        // end.
        return compareValues(
            with(helper) { o2.getPriceFromProductModel() },
            with(helper) { o1.getPriceFromProductModel() }
        )
    }
}
