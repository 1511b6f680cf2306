/*
 * Turns a flow of optional store items into a flow of ShopResponse. Each collect call collects
 * upstream through StoreLocatorStoreCollector, which skips null selections.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorStoreFlow(
    private val upstream: Flow<StoreLocatorItemModelView?>
) : Flow<ShopResponse> {
    override suspend fun collect(collector: FlowCollector<ShopResponse>) {
        upstream.collect(StoreLocatorStoreCollector(collector))
    }
}
