/*
 * Immutable state for a screen with a closable top bar, image, texts, phone section and button;
 * empty texts and an Invalid phone section are defaults, so callers fill values via copy.
 */
package it.bravetro.app.view.mobilepayment.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState

data class BravetroPaySecureYourDeviceUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(
        rightActions = listOf(BravetroTopBarIconAction(
            id = "close_button_toolbar_module",
            iconResId = R.drawable.ic_close_orange
        ))
    ),
    val topImageResId: Int = R.drawable.icona_verificanumero,
    val title: String = "",
    val description: String = "",
    val phoneSection: PhoneSection = PhoneSection.Invalid,
    val buttonState: ButtonState = ButtonState(""),
    val isAddPhoneNumberDialogVisible: Boolean = false
) {
    /**
     * Exactly one of three cases applies, letting a renderer handle each one exhaustively with
     * when.
     */
    sealed interface PhoneSection {
        data object Invalid : PhoneSection

        data class Add(
            val label: String,
            val iconResId: Int = R.drawable.ic_add_rounded_grey
        ) : PhoneSection

        /**
         * Unlike Add, which shows only a label and icon, Edit carries an editable text field.
         */
        data class Edit(
            val topLabel: String,
            val textFieldState: BravetroTextFieldState,
        ) : PhoneSection
    }
}
