/*
 * Adapts a flow of snackbar states into HomeSpam.SnackbarSpam values by wrapping each state and
 * forwarding it to the wrapped collector.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.view.main.modelview.HomeSpam

import kotlinx.coroutines.flow.FlowCollector

/**
 * Tags each snackbar state with the priority fixed at construction.
 */
internal class SnackbarSpamCollector(
    private val collector: FlowCollector<HomeSpam.SnackbarSpam?>,
    private val priority: Int,
) : FlowCollector<BravetroSnackBarState?> {

    override suspend fun emit(value: BravetroSnackBarState?) {
        // A null state is forwarded as null rather than dropped, so downstream still gets one
        // emission per input.
        collector.emit(
            value?.run {
                HomeSpam.SnackbarSpam(
                    priority = priority,
                    snackbarUiState = this
                )
            }
        )
    }
}
