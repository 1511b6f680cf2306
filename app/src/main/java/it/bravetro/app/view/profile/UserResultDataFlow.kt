/*
 * Unwraps a stream of user results into the users they carry, dropping any result whose data is
 * null so it emits nothing downstream.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UserResultDataFlow(
    private val upstream: Flow<Result<User>>,
) : Flow<User> {

    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(UserResultDataCollector(collector))
    }
}
