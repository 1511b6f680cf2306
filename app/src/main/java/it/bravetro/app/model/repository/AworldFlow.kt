/*
 * Adapts an initiative-list flow into a flow of its Aworld entry, or null.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AworldFlow(
    private val upstream: Flow<List<SustainabilityInitiative>>,
) : Flow<SustainabilityInitiative.Aworld?> {

    /**
     * Each collect starts a separate upstream collection with a new AworldCollector wrapping the
     * given collector.
     */
    override suspend fun collect(collector: FlowCollector<SustainabilityInitiative.Aworld?>) {
        upstream.collect(
            AworldCollector(
                downstream = collector,
            ),
        )
    }
}
