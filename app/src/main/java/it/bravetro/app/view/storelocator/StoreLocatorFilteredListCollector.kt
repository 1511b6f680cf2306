/*
 * Turns each list of selected filters into the store list shown downstream. The view model's
 * applyFilter does the matching, always against the same fixed storeList given at construction.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorFilteredListCollector(
    private val downstream: FlowCollector<List<StoreLocatorItemModelView>>,
    private val model: StoreLocatorViewModel,
    private val storeList: List<StoreLocatorItemModelView>,
) : FlowCollector<List<StoreLocatorFilterItemModelView>> {
    /**
     * Every emission filters the original storeList again, not the previous result, so each output
     * depends only on the latest filter list.
     */
    override suspend fun emit(value: List<StoreLocatorFilterItemModelView>) {
        // An empty upstream value passes the store list through unfiltered
        downstream.emit(if (value.isNotEmpty()) model.applyFilter(storeList, value) else storeList)
    }
}
