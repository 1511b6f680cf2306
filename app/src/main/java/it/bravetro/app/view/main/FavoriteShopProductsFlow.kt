package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transform that loads personalized products for the user's favorite shop.
 */
class FavoriteShopProductsFlow(
    private val flow: Flow<Any?>,
    private val viewModel: HomeViewModel,
) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        // Each collection wraps the downstream collector together with the view model that
        // supplies the repository.
        flow.collect(FavoriteShopProductsCollector(collector, viewModel))
    }
}
