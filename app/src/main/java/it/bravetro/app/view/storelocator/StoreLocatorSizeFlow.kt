/*
 * Turns a store list flow into a flow of list sizes. Each collect call collects upstream anew
 * through StoreLocatorSizeCollector.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorSizeFlow(
    private val upstream: Flow<List<StoreLocatorItemModelView>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(StoreLocatorSizeCollector(collector))
    }
}
