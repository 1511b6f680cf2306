/*
 * Turns each remote config into the list of initiatives it configures, keeping a fixed order and
 * dropping absent ones.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.FlowCollector

internal class ConfiguredInitiativesCollector(
    private val downstream: FlowCollector<List<SustainabilityInitiative>>,
) : FlowCollector<RemoteConfigModel> {
    /**
     * A missing sustainability or initiatives section yields an empty list, not null. For example,
     * a config with only thun and coripet set emits [thun, coripet].
     */
    override suspend fun emit(value: RemoteConfigModel) = downstream.emit(
        value.sustainability
            ?.initiatives
            ?.let { initiatives ->
                listOfNotNull(
                    initiatives.gamification,
                    initiatives.thun,
                    initiatives.aworld,
                    initiatives.coripet,
                    initiatives.productDisposal,
                    initiatives.productRecognition,
                )
            }
            ?: emptyList()
    )
}
