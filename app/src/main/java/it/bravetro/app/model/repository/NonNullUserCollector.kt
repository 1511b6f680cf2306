/*
 * Forwards only the users present in each Result and silently drops results whose data is null.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class NonNullUserCollector(
    private val downstream: FlowCollector<User>
) : FlowCollector<Result<User?>> {
    /**
     * Emits nothing for a null user, so downstream may see fewer values than upstream.
     */
    override suspend fun emit(value: Result<User?>) {
        value.data?.let { user ->
            downstream.emit(user)
        }
    }
}
