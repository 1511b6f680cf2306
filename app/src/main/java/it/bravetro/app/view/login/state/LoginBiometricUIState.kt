/*
 * Immutable state for the biometric login screen; only the top bar and email have non-null
 * defaults, so every control, label and footer starts absent.
 */
package it.bravetro.app.view.login.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState

data class LoginBiometricUIState(
    val topBarState: LoginTopBarState = LoginTopBarState(),
    val email: String = "",
    val emailTextField: BravetroTextFieldState? = null,
    val quickLoginButton: ButtonState? = null,
    val orLabel: String? = null,
    val enterCredentialsButton: ButtonState? = null,
    val footer: LoginFooter? = null
)
