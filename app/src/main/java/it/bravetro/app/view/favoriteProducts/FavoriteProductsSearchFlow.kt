/*
 * Turns a search query into the repository's favorite products flow and forwards every value it
 * emits to the given collector.
 */
package it.bravetro.app.view.favoriteProducts

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Maps a search query to the repository's favorite products flow
 */
internal class FavoriteProductsSearchFlow(
    private val viewModel: FavoriteProductsViewModel
) {
    /**
     * The query must be a String. Any other value, including null, fails the cast and throws.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, query: Any?) {
        collector.emitAll<Any?>(
            flow = viewModel.leafletFavoriteProductsRepository.favoriteProductsFlow(
                anacanId = query as String,
            )
        )
    }
}
