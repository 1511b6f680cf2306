/*
 * Reduces each user result to a single guest flag for the downstream collector.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

class GuestCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Result<User?>> {
    /**
     * Only the data field of the app's own Result type is read, so any error detail is ignored.
     */
    override suspend fun emit(value: Result<User?>) {
        // A missing user counts as a guest
        downstream.emit(value.data?.isGuest ?: true)
    }
}
