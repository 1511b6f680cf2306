/*
 * Screen state for requesting a password: fixed texts sit in StaticPart, while the password field,
 * an optional confirm field and the bottom button vary on their own.
 */
package it.bravetro.app.view.login.state

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState

/**
 * Rappresenta l'UI della schermata di richiesta password.
 */
@Immutable
data class RequestPasswordUIState(
    val staticPart: StaticPart = StaticPart(),
    val passwordTextField: BravetroTextFieldState = BravetroTextFieldState(""),
    val confirmPasswordTextField: BravetroTextFieldState? = null,
    val bottomButton: ButtonState = ButtonState("")
) {
    /**
     * These getters are computed from staticPart on each read, so copy(staticPart = ...) updates
     * all four.
     */
    val title: String get() = staticPart.title
    val description: String get() = staticPart.description
    val passwordSuggestionTitle: String? get() = staticPart.passwordSuggestionTitle
    val passwordSuggestionSubTitle: String? get() = staticPart.passwordSuggestionSubTitle

    /**
     * Suggestion texts default to empty strings, not null; showCloseButton has no forwarding
     * getter.
     */
    @Stable
    data class StaticPart(
        val title: String = "",
        val description: String = "",
        val passwordSuggestionTitle: String? = "",
        val passwordSuggestionSubTitle: String? = "",
        val showCloseButton : Boolean = false
    )
}
