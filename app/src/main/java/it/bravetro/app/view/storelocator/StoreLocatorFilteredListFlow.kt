/*
 * Exposes filter selections as a flow of store lists. Each collect call collects upstream through
 * a new StoreLocatorFilteredListCollector that shares the given model and storeList.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorFilteredListFlow(
    private val upstream: Flow<List<StoreLocatorFilterItemModelView>>,
    private val model: StoreLocatorViewModel,
    private val storeList: List<StoreLocatorItemModelView>,
) : Flow<List<StoreLocatorItemModelView>> {
    /**
     * storeList is fixed when the flow is built, so filtering a different store list needs a new
     * StoreLocatorFilteredListFlow.
     */
    override suspend fun collect(collector: FlowCollector<List<StoreLocatorItemModelView>>) {
        upstream.collect(
            StoreLocatorFilteredListCollector(
                collector,
                model,
                storeList
            )
        )
    }
}
