/*
 * Turns a string flow into a flow that is true whenever the latest string is empty or
 * whitespace-only.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BlankStateFlow(private val source: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Emits once per upstream value, so repeats are not filtered.
            collector.emit(it.isBlank())
        }
    }
}
