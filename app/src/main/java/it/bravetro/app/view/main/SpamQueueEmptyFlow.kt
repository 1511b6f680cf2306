package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow filtrato: delega la raccolta a upstream tramite SpamQueueEmptyCollector.
 */
class SpamQueueEmptyFlow(
    private val upstream: Flow<List<HomeSpam>>
) : Flow<List<HomeSpam>> {

    /**
     * Collection is cold: each collect call collects upstream again through a new
     * SpamQueueEmptyCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<HomeSpam>>) {
        upstream.collect(SpamQueueEmptyCollector(collector))
    }
}
