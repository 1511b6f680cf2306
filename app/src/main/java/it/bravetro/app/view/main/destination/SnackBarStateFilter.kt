/*
 * Collector adapter that narrows an untyped flow to BravetroSnackBarState values before handing
 * them to the wrapped collector.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.compose.state.BravetroSnackBarState

import kotlinx.coroutines.flow.FlowCollector

class SnackBarStateFilter<T>(private val collector: FlowCollector<T>): FlowCollector<Any?> {
    // Forwards only BravetroSnackBarState values downstream.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is BravetroSnackBarState) {
            // The cast is unchecked, so T must accept BravetroSnackBarState; a mismatched T fails
            // downstream, not here.
            collector.emit(value as T)
        }
    }
}
