/*
 * Emits a single null into the given collector, then returns.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.FlowCollector

private object IsFocusedFlowSource {
    suspend fun emitNull(collector: FlowCollector<Boolean?>) {
        collector.emit(null)
    }
}
