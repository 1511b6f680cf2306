/*
 * Orders leaflet products by the price the helper derives for each one, lowest first.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct

class PriceAscendingComparator(
    private val helper: LeafletFilterViewModelHelper
) : Comparator<LeafletProduct> {
    override fun compare(o1: LeafletProduct, o2: LeafletProduct): Int {
        // The helper is the receiver because getPriceFromProductModel is its member extension; a
        // null price sorts first.
        return compareValues(
            with(helper) { o1.getPriceFromProductModel() },
            with(helper) { o2.getPriceFromProductModel() }
        )
    }
}
