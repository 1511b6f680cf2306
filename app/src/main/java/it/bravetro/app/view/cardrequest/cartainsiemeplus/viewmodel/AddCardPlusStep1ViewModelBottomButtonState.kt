/*
 * Builds the confirm button from a dictionary label; a null isFormValid still enables it, and only
 * false disables it.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun bottomButtonState(
    dictionary: DictionaryWrapper,
    isFormValid: Boolean?,
) = ButtonState(
    label = dictionary.get(key = "mobileapp_button_confirm"),
    isEnabled = isFormValid != false,
)
