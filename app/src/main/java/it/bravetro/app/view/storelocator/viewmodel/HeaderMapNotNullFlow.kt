/*
 * Adapts an untyped upstream flow into a flow of StoreLocatorState.Header by handing each
 * collection to a HeaderMapNotNullCollector built from the caller's collector and the view model.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.view.storelocator.state.StoreLocatorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeaderMapNotNullFlow(private val upstream:Flow<Any?>, private val model: AStoreLocatorComposeViewModel<*, *>):
    Flow<StoreLocatorState.Header> {
    override suspend fun collect(collector: FlowCollector<StoreLocatorState.Header>) {
        // Each collect call starts its own upstream collection, so nothing runs until a collector
        // subscribes.
        upstream.collect(HeaderMapNotNullCollector(collector,model))
    }
}
