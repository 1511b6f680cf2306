/*
 * Maps each geolocation result from the source to true only when it is Available, emitting one
 * Boolean per upstream value.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.model.repository.GeolocationResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableFlow(val source: Flow<GeolocationResult>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it is GeolocationResult.Available)
        }
    }
}
