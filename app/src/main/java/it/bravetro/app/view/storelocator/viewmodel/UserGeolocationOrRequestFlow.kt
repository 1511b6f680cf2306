/*
 * Exposes any upstream flow as a flow of geolocation results. Every collect call wraps the
 * collector in UserGeolocationOrRequestCollector, so null upstream values become fresh position
 * requests.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.model.repository.GeolocationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserGeolocationOrRequestFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: AStoreLocatorComposeViewModel<*, *>
) : Flow<GeolocationResult> {
    override suspend fun collect(collector: FlowCollector<GeolocationResult>) {
        upstream.collect(UserGeolocationOrRequestCollector(collector, viewModel))
    }
}
