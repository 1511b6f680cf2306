/*
 * Immutable login bridge screen state whose defaults give a drawable logo, log-in and sign-in
 * buttons built from an empty string, Facebook then Google social buttons, and an empty footer.
 */
package it.bravetro.app.view.login.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState

data class LoginBridgeUIState(
    @DrawableRes val topImage: Int = R.drawable.heyconad_logo,
    val logInButton: ButtonState? = ButtonState(""),
    val signInButton: ButtonState? = ButtonState(""),
    val orLabel: String? = null,
    val socialButtons: List<LoginSocialButton> = listOf(LoginSocialButton.Facebook, LoginSocialButton.Google),
    val versionLabel: String? = null,
    val footer: LoginFooter = LoginFooter()
)
