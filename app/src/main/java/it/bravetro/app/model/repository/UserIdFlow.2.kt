package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits user ids only; a result with no user or no id emits nothing.
 */
internal class UserIdFlow(
    private val upstream: Flow<Result<User?>>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UserIdCollector(collector))
    }
}
