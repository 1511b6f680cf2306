/*
 * Maps a flow of GeolocationResult to a flow of booleans by passing every source value through
 * GeolocationAvailableCollector, collecting the source anew on each collect.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.repository.GeolocationResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class GeolocationAvailableFlow(private val source: Flow<GeolocationResult>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GeolocationAvailableCollector(collector))
    }
}
