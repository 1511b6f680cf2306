/*
 * Immutable screen state with a top bar, an image URL, a text, one text field and two buttons, all
 * defaulting to empty values.
 */
package it.bravetro.app.view.sustainability.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState

public data class ThunAddCodeManuallyUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val imageUrl: String = "",
    val text: String = "",
    val textFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val verifyButtonState: ButtonState = ButtonState(""),
    val addCodeButtonState: ButtonState = ButtonState("", isEnabled = false),
)
