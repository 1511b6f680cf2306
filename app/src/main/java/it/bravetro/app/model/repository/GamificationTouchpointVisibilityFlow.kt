/*
 * Adapts a gamification flow into a boolean flow, with touchpointSelection choosing which
 * touchpoint's DoublePointInfo is checked.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.DoublePointInfo
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GamificationTouchpointVisibilityFlow(
    private val upstream: Flow<SustainabilityInitiative.Gamification?>,
    private val touchpointSelection: (SustainabilityInitiative.Gamification.GamificationVisibility) -> DoublePointInfo?,
) : Flow<Boolean> {

    /**
     * Validity is evaluated only when upstream emits, so an expiry between emissions shows up only
     * at the next emission.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            GamificationTouchpointVisibilityCollector(
                downstream = collector,
                touchpointSelection = touchpointSelection,
            ),
        )
    }
}
