/*
 * Maps a flow of filter-item lists to a flow of selected-string bundles, handing each source value
 * and the view model to SelectedStringBundleCollector on every collect.
 */
package it.bravetro.app.view.storelocator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SelectedStringBundleFlow(
    private val source: Flow<List<*>>,
    private val model: StoreLocatorViewModel
) : Flow<StoreLocatorViewModel.StoreLocatorFilterSelectedListStringBundle> {
    override suspend fun collect(collector: FlowCollector<StoreLocatorViewModel.StoreLocatorFilterSelectedListStringBundle>) {
        source.collect(SelectedStringBundleCollector(collector, model))
    }
}
