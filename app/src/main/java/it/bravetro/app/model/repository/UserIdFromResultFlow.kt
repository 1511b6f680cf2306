/*
 * Reads the user id out of each user result emitted upstream, yielding null when the result
 * carries no user.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFromResultFlow(
    private val upstream: Flow<Result<User?>>
) : Flow<String?> {


    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserIdFromResultFlowCollector(collector))
    }
}
