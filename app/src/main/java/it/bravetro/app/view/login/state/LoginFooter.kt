/*
 * Footer content shared by the login screens: up to two buttons and one label, all optional.
 */
package it.bravetro.app.view.login.state

import it.bravetro.app.compose.state.ButtonState

data class LoginFooter(
    val firstButton: ButtonState? = null,
    val firstLabel: String? = null,
    val secondButton: ButtonState? = null
)
