package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each upstream value to [collector], replacing null with an empty text field state.
 */
internal class AddCardPlusStep2ViewModelTextFieldStateCollector(
    private val collector: FlowCollector<@ParameterName("value") BravetroTextFieldState>,
) : FlowCollector<@ParameterName("value") Any?> {
    override suspend fun emit(value: Any?) {
        // Null becomes BravetroTextFieldState(""), so downstream always receives a state. Any other
        // non-state value throws ClassCastException.
        collector.emit(
            if (value !== null)
                value as BravetroTextFieldState
            else
                BravetroTextFieldState(""),
        )
    }
}
