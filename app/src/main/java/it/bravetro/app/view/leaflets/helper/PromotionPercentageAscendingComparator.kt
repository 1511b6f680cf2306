/*
 * Orders leaflet products by promotion percentage parsed as a whole number, smallest first.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct

class PromotionPercentageAscendingComparator : Comparator<LeafletProduct> {
    /**
     * Missing or non-integer text such as "12.5" becomes Int.MAX_VALUE, so "12" sorts before it.
     */
    override fun compare(o1: LeafletProduct, o2: LeafletProduct) =
        compareValues(
            o1.percentagePromotionValue?.toIntOrNull() ?: Int.MAX_VALUE,
            o2.percentagePromotionValue?.toIntOrNull() ?: Int.MAX_VALUE
        )
}
