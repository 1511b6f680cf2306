package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.view.leaflets.state.LeafletProduct

/**
 * Compares flyer products by the LSF info's user shop product id in descending order
 */
internal class FlyerProductsByLsfIdDescending : Comparator<LeafletProduct.Default> {
    /**
     * Comparing b before a gives descending order; a missing or non-numeric id counts as 0.
     */
    override fun compare(a: LeafletProduct.Default, b: LeafletProduct.Default): Int {
        return compareValues(
            b.lsfInfo?.userShopProductId?.toIntOrNull() ?: 0,
            a.lsfInfo?.userShopProductId?.toIntOrNull() ?: 0
        )
    }
}
