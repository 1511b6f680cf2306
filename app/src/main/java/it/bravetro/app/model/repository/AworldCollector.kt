/*
 * Narrows each initiative list to its first Aworld entry, or null when there is none.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.FlowCollector

internal class AworldCollector(
    private val downstream: FlowCollector<SustainabilityInitiative.Aworld?>,
) : FlowCollector<List<SustainabilityInitiative>> {
    /**
     * The cast cannot fail because the predicate already checked the type, and an empty list emits
     * null.
     */
    override suspend fun emit(value: List<SustainabilityInitiative>) =
        downstream.emit(
            value
                .firstOrNull { it is SustainabilityInitiative.Aworld }
                ?.let { it as SustainabilityInitiative.Aworld },
        )
}
