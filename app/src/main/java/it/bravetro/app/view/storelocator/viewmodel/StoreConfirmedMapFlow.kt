/*
 * Turns a stream of Unit confirmation signals into a stream of ShopResponse by wrapping the
 * collector in StoreConfirmedMapCollector, which swaps each signal for the selected item's store.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreConfirmedMapFlow(private val upstream: Flow<Unit>,
                            private val selected:StoreLocatorItemModelView
):Flow<ShopResponse>{
    override suspend fun collect(collector: FlowCollector<ShopResponse>) {
        // Each collection gets a fresh collector around the caller's one, and the Unit-typed
        // upstream satisfies that collector's cast.
        upstream.collect(StoreConfirmedMapCollector(collector, selected))
    }
}
