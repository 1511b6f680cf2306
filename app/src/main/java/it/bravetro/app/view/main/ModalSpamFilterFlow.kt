/*
 * Exposes a HomeSpam flow that delivers only destination and bottom-sheet items.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModalSpamFilterFlow(
    private val flow: Flow<HomeSpam>
) : Flow<HomeSpam> {

    override suspend fun collect(collector: FlowCollector<HomeSpam>) {
        // A new filter wraps each collector, so every collection is filtered on its own.
        flow.collect(ModalSpamFilterCollector(collector))
    }
}
