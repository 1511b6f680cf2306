package it.bravetro.app.view.storelocator

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Re-emits every list the filter-selected flow maps from this input list, suspending until that
 * flow completes.
 */
private suspend fun FlowCollector<List<RetailerViewModel>>.emitStoresForList(
    model: StoreLocatorViewModel,
    list: List<RetailerViewModel>
) {
    emitAll(
        model.filterSelectedListFlow.storesListFlowMap(
            model,
            list
        )
    )
}
