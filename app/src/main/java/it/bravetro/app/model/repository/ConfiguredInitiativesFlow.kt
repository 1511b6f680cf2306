/*
 * Adapts a remote config flow into a flow of configured initiative lists, emitting one list per
 * config.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfiguredInitiativesFlow(
    private val upstream: Flow<RemoteConfigModel>,
) : Flow<List<SustainabilityInitiative>> {

    /**
     * Each collect subscribes upstream anew, so config emissions reach the collector in the same
     * order.
     */
    override suspend fun collect(collector: FlowCollector<List<SustainabilityInitiative>>) {
        upstream.collect(
            ConfiguredInitiativesCollector(
                downstream = collector,
            ),
        )
    }
}
