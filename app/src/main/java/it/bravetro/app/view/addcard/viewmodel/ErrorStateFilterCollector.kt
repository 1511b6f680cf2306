/*
 * Forwards only text-field states whose isError flag is set. Other states are dropped silently, so
 * the downstream collector may get no emissions at all.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorStateFilterCollector(
    private val collector: FlowCollector<BravetroTextFieldState>
) : FlowCollector<BravetroTextFieldState> {
    override suspend fun emit(value: BravetroTextFieldState) {
        if (value.isError)
            collector.emit(value)
    }
}
