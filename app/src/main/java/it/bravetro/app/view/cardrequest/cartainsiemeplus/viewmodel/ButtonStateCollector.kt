package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.ButtonState

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that maps the upstream value to the continue ButtonState.
 * A null value enables the button.
 */
@Suppress("NAME_SHADOWING")
class ButtonStateCollector(
    private val downstream: FlowCollector<ButtonState>,
    private val model: AddCardPlusStep2ViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-null value, including the Unit from an empty list, disables the button.
        val isEnabled = value == null
        // The label dictionary is fetched again on every emission, so each value suspends here
        // before reaching downstream.
        val dictionary = model.remoteTextRepository.getLabelDictionarySuspend()
        val buttonText = dictionary.get("mobileapp_button_continue")

        val buttonState = ButtonState(
            buttonText,
            isEnabled
        )
        downstream.emit(buttonState)
    }
}
