/*
 * Exposes a flow of snackbar states as a flow of SnackbarSpam items, collecting upstream through a
 * SnackbarSpamCollector built with the given priority.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.view.main.modelview.HomeSpam

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SnackbarSpamFlow(
    private val upstream: Flow<BravetroSnackBarState?>,
    private val priority: Int,
) : Flow<HomeSpam.SnackbarSpam?> {
    override suspend fun collect(collector: FlowCollector<HomeSpam.SnackbarSpam?>) {
        upstream.collect(SnackbarSpamCollector(collector, priority))
    }
}
