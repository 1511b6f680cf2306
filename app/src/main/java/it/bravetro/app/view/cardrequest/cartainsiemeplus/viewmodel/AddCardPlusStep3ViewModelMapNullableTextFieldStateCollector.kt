/*
 * Replaces each null text field state with a new state built from empty text, so the downstream
 * collector never receives null.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator that substitutes null with an empty [BravetroTextFieldState].
 */
class AddCardPlusStep3ViewModelMapNullableTextFieldStateCollector(
    private val collector: FlowCollector<BravetroTextFieldStateImpl>,
) : FlowCollector<BravetroTextFieldStateImpl?> {

    override suspend fun emit(value: BravetroTextFieldStateImpl?) {
        // A new default state is built for each null emission rather than one shared instance.
        val state = value ?: BravetroTextFieldState("")
        collector.emit(state)
    }
}
