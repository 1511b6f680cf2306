/*
 * Filters null wishlist results out of a flow; for each null, WishlistResultCollector instead
 * calls the view model's updateEcommerceProductListJob.
 */
package it.bravetro.app.view.favoriteProducts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WishlistResultFlow(
    private val flow: Flow<Result<List<WishlistResponse>>?>,
    private val viewModel: FavoriteProductsViewModel,
) : Flow<Result<List<WishlistResponse>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<WishlistResponse>>>) {
        flow.collect(WishlistResultCollector(collector, viewModel))
    }
}
