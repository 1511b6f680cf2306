/*
 * Maps each geolocation result to a Boolean and forwards it downstream. The Boolean is true only
 * for the Available case.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.repository.GeolocationResult

import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorAvailableCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<GeolocationResult> {
    override suspend fun emit(value: GeolocationResult) {
        downstream.emit(value is GeolocationResult.Available)
    }
}
