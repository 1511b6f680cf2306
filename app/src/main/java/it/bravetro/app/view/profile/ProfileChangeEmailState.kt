/*
 * Holds the change-email form's state: a top bar plus email and password fields, which both start
 * empty.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState

data class ProfileChangeEmailState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),

    val emailFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val passwordFieldState: BravetroTextFieldState = BravetroTextFieldState("")
)
