/*
 * Maps a flow of user results to name and surname pairs by wrapping the downstream collector in
 * NameSurnamePairFlowCollector on each collect.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NameSurnamePairFlow(private val flow: Flow<Result<User>>): Flow<Pair<String, String>>
{
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>)
    {
        flow.collect(NameSurnamePairFlowCollector(collector))
    }
}
