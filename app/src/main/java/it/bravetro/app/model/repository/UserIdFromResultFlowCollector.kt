/*
 * Maps each user result to its user id; when the result's data is null, null is forwarded
 * downstream.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class UserIdFromResultFlowCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Result<User?>> {


    override suspend fun emit(value: Result<User?>) {
        downstream.emit(value.data?.userId)
    }
}
