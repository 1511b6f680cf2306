/*
 * Narrows a Result<User?> flow to a flow of non-null users by wrapping each downstream collector
 * in NonNullUserCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullUserFlow(
    private val upstream: Flow<Result<User?>>
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) =
        upstream.collect(NonNullUserCollector(collector))
}
