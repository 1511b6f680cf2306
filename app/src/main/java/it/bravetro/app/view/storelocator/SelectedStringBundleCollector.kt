/*
 * For each emitted list, keeps only the Schedule filter items and forwards the selected-string
 * bundle the view model derives from them.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedStringBundleCollector<T>(
    private val collector: FlowCollector<StoreLocatorViewModel.StoreLocatorFilterSelectedListStringBundle>,
    private val model: StoreLocatorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Items of any other type are dropped, so a list with no Schedule entries passes on an
        // empty list.
        val schedules = (value as List<*>).filterIsInstance<StoreLocatorFilterItemModelView.Schedule>()
        // with(model) supplies the view model as receiver, which selectedListStringBundle needs to
        // resolve.
        val stringBundleSelectedList = with(model) { schedules.selectedListStringBundle }
        collector.emit(stringBundleSelectedList)
    }
}
