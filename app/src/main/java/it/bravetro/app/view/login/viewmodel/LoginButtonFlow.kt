/*
 * Builds a ButtonState from the given label and a flag that is true only when neither the email
 * nor the password field is in error.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl

internal fun loginButtonFlow(
    emailState: BravetroTextFieldStateImpl,
    passwordState: BravetroTextFieldStateImpl,
    string: String,
) = ButtonState(
    string,
    !emailState.isError && !passwordState.isError,
)
