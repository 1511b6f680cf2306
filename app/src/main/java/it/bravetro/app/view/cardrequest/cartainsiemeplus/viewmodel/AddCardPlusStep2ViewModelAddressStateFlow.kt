/*
 * Turns an untyped upstream flow into BravetroTextFieldState values, passing each item to the text
 * field state collector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow to [BravetroTextFieldState] values.
 */
internal class AddCardPlusStep2ViewModelAddressStateFlow(
    private val flow: Flow<@ParameterName("value") Any?>,
) : Flow<@ParameterName("value") BravetroTextFieldState> {
    override suspend fun collect(collector: FlowCollector<@ParameterName("value") BravetroTextFieldState>) {
        // Null handling and casting for each item happen in
        // AddCardPlusStep2ViewModelTextFieldStateCollector.
        flow.collect(AddCardPlusStep2ViewModelTextFieldStateCollector(collector))
    }
}
