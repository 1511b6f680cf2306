/*
 * Presents an upstream GeolocationResult flow with Invalid results removed by wrapping each
 * downstream collector in GeolocationFilterCollector.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.repository.GeolocationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow-filter that filters invalid GeolocationResult.
 */
class GeolocationFilterFlow(
    private val upstream: Flow<GeolocationResult>,
) : Flow<GeolocationResult> {
    /**
     * Each collect call starts its own upstream collection through a new filtering wrapper.
     */
    override suspend fun collect(collector: FlowCollector<GeolocationResult>) =
        upstream.collect(GeolocationFilterCollector(collector))
}
