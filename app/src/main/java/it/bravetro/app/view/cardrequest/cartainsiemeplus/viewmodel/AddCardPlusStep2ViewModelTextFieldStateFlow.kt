/*
 * Turns an untyped upstream flow into BravetroTextFieldState values, with each item cast, or
 * replaced when null, by AddCardPlusStep2ViewModelTextFieldStateCollector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow to [BravetroTextFieldState] values.
 */
internal class AddCardPlusStep2ViewModelTextFieldStateFlow(
    private val flow: Flow<@ParameterName("value") Any?>,
) : Flow<@ParameterName("value") BravetroTextFieldState> {
    override suspend fun collect(collector: FlowCollector<@ParameterName("value") BravetroTextFieldState>) {
        // Each collect call gets its own converting collector around the downstream one.
        flow.collect(AddCardPlusStep2ViewModelTextFieldStateCollector(collector))
    }
}
