/*
 * Turns each user result from the upstream flow into that user's id, so a result without a user
 * reaches the collector as null.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(
    private val upstream: Flow<Result<User?>>
) : Flow<String?> {


    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect wraps the caller's collector and starts one new upstream collection.
        upstream.collect(UserIdFlowCollector(collector))
    }
}
