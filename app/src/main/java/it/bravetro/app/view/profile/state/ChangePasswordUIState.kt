/*
 * Holds the immutable state of the change-password screen: a top bar, the current, new and
 * confirmation password fields, a suggestion block, a required-fields label and a bottom bar.
 * Every default is blank, so callers copy in real labels and field contents before the screen
 * shows anything useful.
 */
package it.bravetro.app.view.profile.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.PasswordSuggestionState

data class ChangePasswordUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val currentPasswordFieldState: BravetroTextFieldState = BravetroTextFieldStateImpl(""),
    val newPasswordFieldState: BravetroTextFieldState = BravetroTextFieldStateImpl(""),
    val passwordSuggestionState: PasswordSuggestionState = PasswordSuggestionState(),
    val newPasswordConfirmFieldState: BravetroTextFieldState = BravetroTextFieldStateImpl(""),
    val allFieldsAreRequiredLabel: String = "",
    val bottomBarState: BottomBar = BottomBar(),
) {
    /**
     * Groups the password-recovery label with the save button so both can be replaced together
     * through copy.
     */
    data class BottomBar(
        val recoveryPasswordLabel: String = "",
        val saveButtonState: ButtonState = ButtonState("", false)
    )
}
