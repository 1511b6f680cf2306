/*
 * Exposes a user-result flow as a flow of consent lists. Each collection collects the source again
 * through a new ConsentCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentFlow(private val source: Flow<Result<User>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(ConsentCollector(collector))
    }
}
