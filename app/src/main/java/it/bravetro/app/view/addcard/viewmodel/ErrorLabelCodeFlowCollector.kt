/*
 * Passes the result of entry.validate for each emitted FormDatum to the wrapped collector; a null
 * result is emitted unchanged, so every upstream value yields one downstream value.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLabelCodeFlowCollector(
    private val collector: FlowCollector<String?>,
    private val entry: NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>,
) :
    FlowCollector<FormDatum> {
    override suspend fun emit(value: FormDatum) {
        collector.emit(
            entry.validate(value)
        )
    }
}
