/*
 * Re-exposes an upstream HomeSpam flow, routing each collection through a SpamInputCollector that
 * passes every value on unchanged.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpamInputFlow(
    private val upstream: Flow<HomeSpam?>,
) : Flow<HomeSpam?> {
    override suspend fun collect(collector: FlowCollector<HomeSpam?>) {
        upstream.collect(SpamInputCollector(collector))
    }
}
