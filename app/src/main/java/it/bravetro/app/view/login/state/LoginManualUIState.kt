/*
 * Immutable state for the manual email and password login screen; fields, labels and footer start
 * null, the login button is built from an empty string and false, and social buttons list Facebook
 * then Google.
 */
package it.bravetro.app.view.login.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState

data class LoginManualUIState(
    val topBarState: LoginTopBarState = LoginTopBarState(),
    val emailTextFieldState: BravetroTextFieldState? = null,
    val passwordTextFieldState: BravetroTextFieldState? = null,
    val credentialRecoveryLabel: String? = null,
    val loginButton: ButtonState? = ButtonState("", false),
    val orLabel: String? = null,
    val socialButtons: List<LoginSocialButton> = listOf(LoginSocialButton.Facebook, LoginSocialButton.Google),
    val footer: LoginFooter? = null
)
