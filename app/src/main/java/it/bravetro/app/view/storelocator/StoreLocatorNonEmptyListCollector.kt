/*
 * Emits true downstream for each non-empty store list and false for each empty one. Repeated equal
 * values are still forwarded.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorNonEmptyListCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<List<StoreLocatorItemModelView>> {
    override suspend fun emit(value: List<StoreLocatorItemModelView>) {
        downstream.emit(value.isNotEmpty())
    }
}
