/*
 * Builds the list of saved stores other than the favorite shop from each user result, and emits a
 * list for every result.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.SavedStores
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class WishlistCollector(private val downstream: FlowCollector<List<SavedStores>>) :
    FlowCollector<Result<User>> {
    /**
     * For example, wishlist ids [1, 2] with favorite 2 emit [1], and no user data emits an empty
     * list.
     */
    override suspend fun emit(value: Result<User>) {
        // Saved stores without the favorite shop
        downstream.emit(value.data?.let { user ->
            (user.wishlistStores ?: listOf()).filter { it.anacanId != user.favoriteShop?.anacanId }
        } ?: listOf())
    }
}
