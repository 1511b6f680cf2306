/*
 * Lets a collector of store lists re-emit everything from a StoreLocatorFilteredListFlow built
 * over the view model's selected-filter flow and the given stores.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<List<StoreLocatorItemModelView>>.emitStoresForList(
    model: StoreLocatorViewModel,
    list: List<StoreLocatorItemModelView>
) {
    // emitAll suspends until the filtered flow completes.
    emitAll(
        StoreLocatorFilteredListFlow(
            model.filterSelectedListFlow,
            model,
            list
        )
    )
}
