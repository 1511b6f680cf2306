/*
 * Wraps a downstream collector and passes on only text field states whose isError is set; every
 * other state is dropped.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector che inoltra solo gli stati in errore.
 */
class FilterErrorCollector(
    private val collector: FlowCollector<BravetroTextFieldState>
) : FlowCollector<BravetroTextFieldState> {

    override suspend fun emit(value: BravetroTextFieldState) {
        // A state without an error is discarded, so the downstream collector receives nothing for
        // it.
        if (value.isError) {
            collector.emit(value)
        }
    }
}
