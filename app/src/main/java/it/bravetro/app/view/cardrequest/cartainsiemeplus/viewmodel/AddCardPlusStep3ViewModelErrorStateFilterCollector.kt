/*
 * Forwards to the wrapped collector only the text field states whose isError flag is set, and
 * drops every other state without notice.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator that only forwards error states downstream.
 */
class AddCardPlusStep3ViewModelErrorStateFilterCollector(
    private val collector: FlowCollector<BravetroTextFieldState>,
) : FlowCollector<BravetroTextFieldState> {

    override suspend fun emit(value: BravetroTextFieldState) {
        if (value.isError) {
            collector.emit(value)
        }
    }
}
