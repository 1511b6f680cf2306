package it.bravetro.app.view.ecommerce.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow wrapper that first maps each emitted value to a boolean indicating if it's a [EcommerceOrderState.Receive.Filled]
 * before forwarding it to the collector.
 *
 * @param T the type of the emitted values.
 * @property source the flow to forward to the collector.
 */
internal class ReceiveFilledFlow<T>(
    private val source: Flow<T>,
) : Flow<Boolean> {

    /**
     * Cold wrapper: each collect re-collects source and emits one Boolean per value, repeats
     * included.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            collector = ReceiveFilledCollector(collector),
        )
    }
}
