/*
 * Holds one favorite product of a wishlist and derives a key and a tracking string from it.
 */
package it.bravetro.app.view.favoriteProducts.states

import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle

data class FavoriteProductState(
    val productName: String? = null,
    val wishlistId: String? = null,
    val imageUrl: String? = null,
    val productCode: String? = null
) {
    /**
     * Computed on first access; a null id or code appears as the text null, and a null name hashes
     * to 0.
     */
    val uniqueKey: String by lazy {
        wishlistId + "_" + productCode + "_" + (productName.hashCode())
    }

    fun toProductData(): String {
        // Builds the tracking bundle from this state and returns its product text.
        return ProductDataTrackingBundle.fromFavoriteProduct(this).toStringForProduct()
    }
}
