/*
 * Adapts a Flow of Boolean into a Flow of String; each collect call collects upstream afresh
 * through a new wrapping collector.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelMappedFlow(private val upstream: Flow<Boolean>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NewDematerializedCardDataViewModelMappedCollector(collector))
    }
}
