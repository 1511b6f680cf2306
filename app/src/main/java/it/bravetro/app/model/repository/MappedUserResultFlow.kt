/*
 * Wraps an upstream user-result flow so that every collect call subscribes upstream through a new
 * MappedUserResultCollector sharing this repository's lock and state.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedUserResultFlow(
    private val upstream: Flow<Result<User>>,
    private val repository: UserRepository
) : Flow<Result<User>> {
    override suspend fun collect(collector: FlowCollector<Result<User>>) {
        upstream.collect(MappedUserResultCollector(collector, repository))
    }
}
