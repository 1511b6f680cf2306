/*
 * Wraps a downstream FlowCollector and passes on every GeolocationResult except Invalid ones, so
 * downstream sees only usable results.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.repository.GeolocationResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters invalid GeolocationResult.
 */
class GeolocationFilterCollector(
    private val collector: FlowCollector<GeolocationResult>
) : FlowCollector<GeolocationResult> {
    override suspend fun emit(value: GeolocationResult) {
        // Invalid values are dropped with nothing emitted in their place.
        if (value !is GeolocationResult.Invalid) {
            collector.emit(value)
        }
    }
}
