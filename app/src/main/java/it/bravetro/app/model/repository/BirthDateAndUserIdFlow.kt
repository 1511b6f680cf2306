/*
 * Wraps a Result<User?> flow so each collection routes upstream values through
 * BirthDateAndUserIdCollector, yielding birth date and user id pairs.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BirthDateAndUserIdFlow(
    private val upstream: Flow<Result<User?>>
) : Flow<Pair<Long?,String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Long?, String?>>) {
        // Nothing runs until collected, and each collect call starts a fresh upstream collection.
        upstream.collect(BirthDateAndUserIdCollector(collector))
    }
}
