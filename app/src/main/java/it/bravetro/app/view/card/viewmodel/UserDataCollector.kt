/*
 * Unwraps each user result, emitting its data downstream and silently skipping results whose data
 * is null.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

class UserDataCollector(private val downstream: FlowCollector<User>) : FlowCollector<Result<User>> {
    override suspend fun emit(value: Result<User>) {
        value.data?.let { downstream.emit(it) }
    }
}
