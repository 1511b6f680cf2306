/*
 * Builds the login screen's UI state by placing the static bundle's labels and footer next to the
 * given field and button states, without changing any input.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.view.login.state.LoginManualUIState

internal suspend fun buildUiState(bundle: LoginManualViewModel.StaticPartBundle, usernameTextFieldState: BravetroTextFieldStateImpl, passwordTextFieldState: BravetroTextFieldStateImpl, registrationButtonState: ButtonState): LoginManualUIState {
    // The registration button state passed in fills the loginButton slot, and the username field
    // state fills the email field slot.
    val uiState = LoginManualUIState(
        emailTextFieldState = usernameTextFieldState,
        passwordTextFieldState = passwordTextFieldState,
        credentialRecoveryLabel = bundle.credentialRecoveryLabel,
        loginButton = registrationButtonState,
        orLabel = bundle.orLabel,
        footer = bundle.footer
    )
    return uiState
}
