package it.bravetro.app.view.favoriteProducts

import kotlinx.coroutines.flow.FlowCollector

internal class WishlistResultCollector(
    private val collector: FlowCollector<Result<List<WishlistResponse>>>,
    private val viewModel: FavoriteProductsViewModel,
) : FlowCollector<Result<List<WishlistResponse>>?> {
    /**
     * Successful and failed results both pass through unchanged; only null is intercepted.
     */
    override suspend fun emit(value: Result<List<WishlistResponse>>?) {
        // A missing result restarts the product list job and emits nothing.
        (value ?: run {
            viewModel.updateEcommerceProductListJob()
            null
        })?.let { collector.emit(it) }
    }
}
