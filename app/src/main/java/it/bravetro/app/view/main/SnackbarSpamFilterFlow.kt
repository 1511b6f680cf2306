/*
 * Exposes a HomeSpam flow that delivers only snackbar spam.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SnackbarSpamFilterFlow(
    private val flow: Flow<HomeSpam>
) : Flow<HomeSpam> {

    override suspend fun collect(collector: FlowCollector<HomeSpam>) {
        // ModalSpamFilterFlow selects the destination and bottom-sheet items instead.
        flow.collect(SnackbarSpamFilterCollector(collector))
    }
}
