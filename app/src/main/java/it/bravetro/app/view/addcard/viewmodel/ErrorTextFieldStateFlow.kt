/*
 * Filters a stream of text-field states down to those flagged as errors, passing each one on
 * unchanged.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorTextFieldStateFlow(private val source: Flow<BravetroTextFieldState>) :
    Flow<BravetroTextFieldState> {

    override suspend fun collect(collector: FlowCollector<BravetroTextFieldState>) {
        source.collect {
            // States without the error flag are dropped, so clearing an error produces no
            // emission.
            if (it.isError) {
                collector.emit(it)
            }
        }
    }
}
