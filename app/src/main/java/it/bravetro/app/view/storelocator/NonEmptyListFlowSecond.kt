/*
 * Wraps a flow of lists as a flow of booleans telling, per list, whether it has elements, via
 * NonEmptyListCollectorSecond.
 */
package it.bravetro.app.view.storelocator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NonEmptyListFlowSecond(private val source: Flow<List<*>>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NonEmptyListCollectorSecond(collector))
    }
}
