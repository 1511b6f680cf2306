/*
 * Forwards only true values to the wrapped collector; false values are dropped without emitting
 * anything.
 */
package it.bravetro.app.view.leaflets.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FilterFlowCollector<T : Boolean>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value) {
            collector.emit(value)
        }
    }
}
