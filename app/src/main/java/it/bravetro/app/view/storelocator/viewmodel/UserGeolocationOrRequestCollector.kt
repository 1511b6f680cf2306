/*
 * Casts each upstream value to a nullable geolocation result and forwards it downstream. A null
 * instead requests a new position, and that result is stored in the view model's user geolocation
 * state.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.model.repository.GeolocationResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet

class UserGeolocationOrRequestCollector<T>(
    private val downstream: FlowCollector<GeolocationResult>,
    private val viewModel: AStoreLocatorComposeViewModel<*, *>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var localValue = value as GeolocationResult?
        // A null upstream value triggers a new position request
        localValue ?: viewModel.run {
            // The lambda ignores the current state, and updateAndGet may rerun it under
            // contention, requesting the position more than once.
            localValue = _userGeolocationFlow.updateAndGet { geolocationRepository.requestPosition() }
        }
        localValue?.let { downstream.emit(it) }
    }
}
