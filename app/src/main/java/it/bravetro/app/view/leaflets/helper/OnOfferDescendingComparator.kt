/*
 * Orders leaflet products by onOfferTo, largest first, by swapping the arguments, so a null sorts
 * last.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct

class OnOfferDescendingComparator : Comparator<LeafletProduct> {
    override fun compare(o1: LeafletProduct, o2: LeafletProduct): Int =
        compareValues(o2.onOfferTo, o1.onOfferTo)
}
