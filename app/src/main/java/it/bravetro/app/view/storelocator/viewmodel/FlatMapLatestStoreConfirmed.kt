/*
 * Forwards every value of a StoreConfirmedMapFlow, built from the model's store-confirmed flow and
 * the given item view, into the receiving collector until that flow completes.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.flatMapLatestStoreConfirmed(
    view: StoreLocatorItemModelView,
    model: AStoreLocatorComposeViewModel<*, *>,
) {
    emitAll(StoreConfirmedMapFlow(model._storeConfirmedFlow, view))
}
