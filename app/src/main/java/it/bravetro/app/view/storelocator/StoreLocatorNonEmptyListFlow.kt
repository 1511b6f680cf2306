/*
 * Wraps a store list flow as a Boolean flow. Each collect call subscribes upstream through a fresh
 * StoreLocatorNonEmptyListCollector, so each list maps to its non-emptiness.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorNonEmptyListFlow(
    private val upstream: Flow<List<StoreLocatorItemModelView>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StoreLocatorNonEmptyListCollector(collector))
    }
}
