/*
 * Wraps a FavoriteProductsViewModel so that its coroutineScopeWithLoading can be passed around and
 * called like a function.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.view.leaflets.state.LeafletProduct
import kotlinx.coroutines.CoroutineScope

/**
 * Reference to coroutineScopeWithLoading used by filterHelper
 */
internal class CoroutineScopeWithLoadingReference(
    private val receiver: FavoriteProductsViewModel
) {
    /**
     * Hands the block straight to the view model and returns the list it produces.
     */
    suspend operator fun invoke(
        function: suspend CoroutineScope.() -> List<LeafletProduct>
    ): List<LeafletProduct> = receiver.coroutineScopeWithLoading(function)
}
