/*
 * Orders leaflet products by onOfferTo, smallest first; compareValues places a null before any
 * value.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct

class OnOfferAscendingComparator : Comparator<LeafletProduct> {
    override fun compare(o1: LeafletProduct, o2: LeafletProduct): Int =
        compareValues(o1.onOfferTo, o2.onOfferTo)
}
