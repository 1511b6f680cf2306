/*
 * Wraps a flow of text-field states so collectors receive only error states, much like filter {
 * it.isError } from kotlinx.coroutines; initFilterFlow builds it from any such flow.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ErrorStateFilterFlow(
    private val upstream: Flow<BravetroTextFieldState>
) : Flow<BravetroTextFieldState> {
    /**
     * The flow is cold: each collect call collects upstream again through a new
     * ErrorStateFilterCollector, so collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldState>) {
        return upstream.collect(
            ErrorStateFilterCollector(
                collector = collector
            )
        )
    }
}

/** Keeps only the error states of this flow (see [ErrorStateFilterFlow]). */
internal fun Flow<BravetroTextFieldState>.initFilterFlow(): Flow<BravetroTextFieldState> = ErrorStateFilterFlow(this)
