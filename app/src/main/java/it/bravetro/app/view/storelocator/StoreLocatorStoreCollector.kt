/*
 * Unwraps the selected store item into its ShopResponse and forwards it. Null items are dropped
 * rather than forwarded, so downstream receives no value for them.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorStoreCollector(
    private val downstream: FlowCollector<ShopResponse>
) : FlowCollector<StoreLocatorItemModelView?> {
    override suspend fun emit(value: StoreLocatorItemModelView?) {
        value?.store?.let { downstream.emit(it) }
    }
}
