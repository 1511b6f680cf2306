package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteShopCollector(private val downstream: FlowCollector<ShopResponse>) :
    FlowCollector<Result<User>> {
    /**
     * Unlike the user collector, a result without data is not skipped but ends collection.
     */
    override suspend fun emit(value: Result<User>) {
        // Fails when the user or the favorite shop is missing
        downstream.emit(value.data?.favoriteShop!!)
    }
}
