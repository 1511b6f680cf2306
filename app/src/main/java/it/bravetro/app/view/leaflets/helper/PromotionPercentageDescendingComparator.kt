/*
 * Orders leaflet products by promotion percentage parsed as a whole number, largest first.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct

class PromotionPercentageDescendingComparator : Comparator<LeafletProduct> {
    // Compared numerically; missing or non-numeric values sort last
    override fun compare(o1: LeafletProduct, o2: LeafletProduct) =
        compareValues(
            o2.percentagePromotionValue?.toIntOrNull(),
            o1.percentagePromotionValue?.toIntOrNull()
        )
}
