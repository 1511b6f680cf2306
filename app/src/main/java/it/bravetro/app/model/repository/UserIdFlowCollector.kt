/*
 * Maps every incoming user result to its user id, one value for one; when the result holds no
 * data, the downstream receives null.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlowCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Result<User?>> {


    override suspend fun emit(value: Result<User?>) {
        downstream.emit(value.data?.userId)
    }
}
