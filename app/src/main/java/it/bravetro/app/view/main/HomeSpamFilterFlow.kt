package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow filtrato: delega la raccolta a upstream tramite HomeSpamFilterCollector.
 */
class HomeSpamFilterFlow(
    private val upstream: Flow<*>
) : Flow<List<HomeSpam>> {

    /**
     * Collection is cold: each collect call collects upstream again through a new
     * HomeSpamFilterCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<HomeSpam>>) {
        upstream.collect(HomeSpamFilterCollector(collector))
    }
}
