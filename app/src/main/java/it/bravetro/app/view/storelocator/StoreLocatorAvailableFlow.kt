/*
 * Turns a geolocation result flow into a Boolean flow. Each collect call starts a new upstream
 * collection through StoreLocatorAvailableCollector.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.repository.GeolocationResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorAvailableFlow(
    private val upstream: Flow<GeolocationResult>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StoreLocatorAvailableCollector(collector))
    }
}
