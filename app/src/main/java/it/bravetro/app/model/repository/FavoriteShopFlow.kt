/*
 * Maps each user result from the source to the user's favorite shop. Every collection collects the
 * source through a new FavoriteShopCollector, and any exception it throws ends that collect call.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteShopFlow(private val source: Flow<Result<User>>) : Flow<ShopResponse> {
    override suspend fun collect(collector: FlowCollector<ShopResponse>) {
        source.collect(FavoriteShopCollector(collector))
    }
}
