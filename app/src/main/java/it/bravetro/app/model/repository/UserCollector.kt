/*
 * Unwraps user results, passes only those carrying data downstream, and skips results whose data
 * is null without emitting anything.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class UserCollector(private val downstream: FlowCollector<User>) :
    FlowCollector<Result<User>> {
    override suspend fun emit(value: Result<User>) {
        value.data?.let {
            downstream.emit(it)
        }
    }
}
