/*
 * Reduces each Result<User?> to a user id string, mapping guests to "guest" and skipping results
 * with no user.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class UserIdCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Result<User?>> {
    override suspend fun emit(value: Result<User?>) {
        val user = value.data

        val userId = if (user?.isGuest == true) "guest" else user?.userId

        // A non-guest user whose userId is null also emits nothing, and repeated ids are emitted
        // again rather than filtered.
        if (userId != null) {
            downstream.emit(userId)
        }
    }
}
