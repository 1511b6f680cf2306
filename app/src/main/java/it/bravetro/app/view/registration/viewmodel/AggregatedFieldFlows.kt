// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the flows and emits transform's result, receiving the latest values in flowArray order.
 */
class AggregatedFieldFlows(private  val flowArray: Array<Flow<*>>, private val transform:suspend (Array<Any?>) ->Any?): Flow<Any?>{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The factory gives one slot per flow; as with combine, nothing is emitted until every
        // flow has produced a value.
        collector.combineInternal(flowArray, { arrayOfNulls<Any?>(flowArray.size) }, { values -> emit(transform(values)) })
    }
}
