package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.view.storelocator.state.StoreLocatorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every upstream header, null included, through the view model's manageHeaderState.
 */
class HeaderMapNotNullCollector(
    private val collector: FlowCollector<StoreLocatorState.Header>,
    private val model: AStoreLocatorComposeViewModel<*, *>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(model.manageHeaderState(value as StoreLocatorState.Header?))
    }
}
