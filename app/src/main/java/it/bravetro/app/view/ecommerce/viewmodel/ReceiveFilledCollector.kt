package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrderState

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector wrapper that first maps each emitted value to a boolean indicating if it's a [EcommerceOrderState.Receive.Filled]
 * before forwarding it to the collector.
 *
 * @param T the type of the emitted values.
 * @property collector the flow collector to forward the mapped values to.
 */
internal class ReceiveFilledCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    /**
     * Only an actual EcommerceOrderState.Receive.Filled gives true; null, other states and
     * unrelated types all give false.
     */
    override suspend fun emit(value: T) {
        collector.emit(value is EcommerceOrderState.Receive.Filled)
    }
}
