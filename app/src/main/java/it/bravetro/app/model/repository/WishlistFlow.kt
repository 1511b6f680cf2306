/*
 * Adapts a user-result flow into a flow of saved-store lists. Each collection goes through a new
 * WishlistCollector, which leaves out the favorite shop.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.SavedStores
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WishlistFlow(private val source: Flow<Result<User>>) : Flow<List<SavedStores>> {
    override suspend fun collect(collector: FlowCollector<List<SavedStores>>) {
        source.collect(WishlistCollector(collector))
    }
}
