/*
 * Maps each incoming signal to the store of one fixed selected item and forwards it as a
 * ShopResponse to the downstream collector.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.FlowCollector

class StoreConfirmedMapCollector<T>(private val downstream:FlowCollector<ShopResponse>,
                                    private val selected:StoreLocatorItemModelView,
                                    ):FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast makes Unit a precondition: a null or non-Unit value throws here before anything
        // is emitted.
        value as Unit
        // Every signal yields the same selected store, so three upstream emissions produce three
        // identical downstream emissions.
        downstream.emit(selected.store)
    }
}
