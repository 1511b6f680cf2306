/*
 * Draws one favorite product cell of a lazy grid from an untyped item list, passing the shared
 * label and click handler on.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import it.bravetro.app.view.favoriteProducts.states.FavoriteProductState

// Renders the favorite product at the given grid index.
class ProductGridItem(
    private val items: List<Any?>,
    private val productDescriptionLabel: String,
    private val onProductClick: (FavoriteProductsActions) -> Unit
) {
    @Composable
    fun LazyGridItemScope.Item(i: Int) {
        // The item at i must be a FavoriteProductState; any other value, or null, throws
        // ClassCastException.
        val product = items[i] as FavoriteProductState
        FavoriteProduct(product, productDescriptionLabel, onProductClick)
    }
}
