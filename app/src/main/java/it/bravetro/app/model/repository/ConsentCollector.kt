/*
 * Turns each user result into the user's initiative consent strings, and emits an empty list when
 * a result carries no user data.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class ConsentCollector(private val downstream: FlowCollector<List<String>>) :
    FlowCollector<Result<User>> {
    override suspend fun emit(value: Result<User>) {
        // Null entries in the consent list are dropped before emitting.
        downstream.emit(value.data?.initiativesConsent?.filterNotNull() ?: listOf())
    }
}
