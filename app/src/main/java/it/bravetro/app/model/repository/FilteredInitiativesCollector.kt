/*
 * Filters each initiative list through the user repository held by the given
 * SustainabilityRepository.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredInitiativesCollector(
    private val downstream: FlowCollector<List<SustainabilityInitiative>>,
    private val repository: SustainabilityRepository,
) : FlowCollector<List<SustainabilityInitiative>> {
    /**
     * Input order is kept. An initiative with no info passes a null interval to isValidInterval,
     * and an empty input emits an empty list.
     */
    override suspend fun emit(value: List<SustainabilityInitiative>) {
        // Keeps only the initiatives whose visibility interval is currently valid
        downstream.emit(
            value
                .mapNotNull { initiative ->
                    initiative.takeIf {
                        repository.userRepository.isValidInterval(it.info?.visibilityInterval)
                    }
                }
        )
    }
}
