/*
 * Immutable screen state for adding a beneficiary, grouping top bar, header image, labels,
 * scan-card button, card text field and donate button.
 */
package it.bravetro.app.view.digitalstamp.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Every field has a default, so a blank instance can be built; only topImageUrl is nullable.
 */
data class DigitalStampAddBeneficiaryState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val topImageUrl: String? = null,
    val topLabel: String = "",
    val scanCardButton: ButtonState = ButtonState(""),
    val orLabel: String = "",
    val cardTextFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val donateButtonState: ButtonState = ButtonState("")
)
