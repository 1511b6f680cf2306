/*
 * Wraps combine over an array of flows, so a new value from any source reruns transform on the
 * latest value of every flow.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class AddCardPlusStep1ViewModelCombineAggregatedFieldFlows<T>(
    private val flows: Array<Flow<Any>>,
    private val transform: suspend (values: Array<*>) -> T,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Nothing reaches the collector until each flow has emitted at least once.
        combine(*flows) { values -> transform(values) }.collect(collector)
    }
}
