/*
 * Groups top bar and text field state into one immutable value; every property has a default.
 */
package it.bravetro.app.view.mobilepayment.state

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState

data class BravetroPayAddPhoneNumberUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val textFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
)
