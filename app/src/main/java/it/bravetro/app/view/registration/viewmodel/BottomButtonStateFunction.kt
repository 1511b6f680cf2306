package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Computes the bottom button state; the button is enabled unless [disabled] is set.
 */
internal fun bottomButtonState(
    dictionaryLocalization: DictionaryWrapper,
    disabled: Boolean
): ButtonState = ButtonState(
    dictionaryLocalization["mobileapp_button_continue"],
    !disabled
)
