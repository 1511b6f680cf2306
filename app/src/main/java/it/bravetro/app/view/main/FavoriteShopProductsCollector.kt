/*
 * For each upstream user result, loads the personalized products for that user's favorite shop and
 * forwards the list downstream.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [FavoriteShopProductsFlow].
 */
class FavoriteShopProductsCollector(
    private val collector: FlowCollector<List<Product>>,
    private val viewModel: HomeViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null data or a missing favorite shop leaves anacanId null, and that null is still passed
        // to the repository.
        val user = (value as Result<*>).data as User?
        val anacanId = user?.favoriteShop?.anacanId
        val products = viewModel.personalizedProductsRepository
            .getPersonalizedProductsSuspend(anacanId)
        collector.emit(products)
    }
}
