/*
 * Adapts a boolean collector so each emitted value becomes true only when it is a
 * GeolocationResult.Available.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.repository.GeolocationResult

import kotlinx.coroutines.flow.FlowCollector

internal class GeolocationAvailableCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value is GeolocationResult.Available)
}
