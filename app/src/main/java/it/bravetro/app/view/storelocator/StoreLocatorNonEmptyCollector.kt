/*
 * Forwards true downstream when a received store list has at least one item, and false when it is
 * empty, once per emission.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorNonEmptyCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<List<StoreLocatorItemModelView>> {
    override suspend fun emit(value: List<StoreLocatorItemModelView>) {
        downstream.emit(value.isNotEmpty())
    }
}
