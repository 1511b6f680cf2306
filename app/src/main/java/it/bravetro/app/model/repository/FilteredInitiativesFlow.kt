/*
 * Wraps an initiative-list flow so that each collected list is first reduced to initiatives with a
 * valid visibility interval.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredInitiativesFlow(
    private val upstream: Flow<List<SustainabilityInitiative>>,
    private val repository: SustainabilityRepository,
) : Flow<List<SustainabilityInitiative>> {

    /**
     * Each collect creates a new FilteredInitiativesCollector, and all of them share the same
     * repository instance.
     */
    override suspend fun collect(collector: FlowCollector<List<SustainabilityInitiative>>) {
        upstream.collect(
            FilteredInitiativesCollector(
                downstream = collector,
                repository = repository,
            ),
        )
    }
}
