/*
 * Derives an error-code stream for one form entry: every FormDatum the source emits is checked by
 * that entry's validate, and the result goes downstream.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLabelCodeFlow(
    private val flow: Flow<FormDatum>,
    private val entry: NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>
) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ErrorLabelCodeFlowCollector(collector, entry))
    }
}
