/*
 * Forwards the item count of every received store list downstream. An empty list becomes 0, and
 * repeated counts are still emitted.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorSizeCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<StoreLocatorItemModelView>> {
    override suspend fun emit(value: List<StoreLocatorItemModelView>) {
        downstream.emit(value.size)
    }
}
