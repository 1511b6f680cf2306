/*
 * Forwards each user result's userType downstream, and emits null instead of skipping when the
 * result has no user data.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class UserTypeCollector(private val downstream: FlowCollector<Int?>) :
    FlowCollector<Result<User>> {
    override suspend fun emit(value: Result<User>) {
        downstream.emit(value.data?.userType)
    }
}
