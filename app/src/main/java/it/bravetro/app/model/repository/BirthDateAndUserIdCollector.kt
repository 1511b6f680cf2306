/*
 * Maps each Result<User?> to a pair of birth date and user id before emitting downstream, so a
 * result with no user still emits a pair of two nulls.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class BirthDateAndUserIdCollector(
    private val downstream: FlowCollector<Pair<Long?, String?>>
) : FlowCollector<Result<User?>> {
    override suspend fun emit(value: Result<User?>) {
        val user = value.data

        // Guests report the literal "guest" instead of their stored id.
        val userId = if (user?.isGuest == true) "guest" else user?.userId

        downstream.emit(user?.birthDate to userId)
    }
}
