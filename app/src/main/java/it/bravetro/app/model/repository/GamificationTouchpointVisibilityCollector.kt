/*
 * Maps each gamification initiative to a boolean that tells whether its selected touchpoint is
 * valid at the current time.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.DoublePointInfo
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.FlowCollector

internal class GamificationTouchpointVisibilityCollector(
    private val downstream: FlowCollector<Boolean>,
    private val touchpointSelection:
        (SustainabilityInitiative.Gamification.GamificationVisibility) -> DoublePointInfo?,
) : FlowCollector<SustainabilityInitiative.Gamification?> {
    /**
     * A null gamification, a null touchpointVisibility or a null selector result all emit false.
     * The clock is read again at each emission.
     */
    override suspend fun emit(value: SustainabilityInitiative.Gamification?) = downstream.emit(
        value?.touchpointVisibility
            ?.let(touchpointSelection)
            ?.isValidInterval(System.currentTimeMillis())
            ?: false,
    )
}
