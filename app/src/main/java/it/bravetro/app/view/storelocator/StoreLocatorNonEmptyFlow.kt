/*
 * Derives a Boolean flow from store list emissions. Each collect call collects upstream again
 * through StoreLocatorNonEmptyCollector and yields true for non-empty lists.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorNonEmptyFlow(
    private val upstream: Flow<List<StoreLocatorItemModelView>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StoreLocatorNonEmptyCollector(collector))
    }
}
