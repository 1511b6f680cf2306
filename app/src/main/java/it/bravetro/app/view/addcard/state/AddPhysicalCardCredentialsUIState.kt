/*
 * Holds the immutable state of the credentials step for adding a physical card: email input,
 * password and confirmation fields, primary button and password suggestion. It implements
 * StepperAndTopImageScreenUIState by forwarding the stepper, top bar and top image members to a
 * nested StaticPart. This lets those fixed pieces be swapped as one value through copy(). The
 * email input is either a dropdown or a plain text field, and both can be read through the
 * BravetroTextFieldState interface.
 */
package it.bravetro.app.view.addcard.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

data class AddPhysicalCardCredentialsUIState(
    val staticPart: StaticPart = StaticPart(),
    val emailInputState: EmailInputState = EmailInputState.TextFieldEmail(),
    val passwordState: BravetroTextFieldState? = BravetroTextFieldState(""),
    val confirmPasswordState: BravetroTextFieldState? = BravetroTextFieldState(""),
    override val primaryButtonState: ButtonState = ButtonState(""),
    val passwordSuggestionState: PasswordSuggestionState = PasswordSuggestionState(),
) : StepperAndTopImageScreenUIState {
    /**
     * These getters read staticPart on every access, so copy(staticPart = ...) updates all four
     * forwarded members at once.
     */
    override val stepperState: StepperState
        get() = staticPart.stepperState

    override val topBarState: BravetroTopBarState
        get() = staticPart.topBarState

    override val topImageUrl: String?
        get() = staticPart.topImageUrl

    override val topImageResId: Int?
        get() = staticPart.topImageResId

    /**
     * This is a fixed property rather than a constructor parameter, so it is always null and
     * copy() cannot set it.
     */
    override val secondaryButtonState: ButtonState? = null

    data class StaticPart(
        val topBarState: BravetroTopBarState = BravetroTopBarState(""),
        val topImageUrl: String? = null,
        val topImageResId: Int? = null,
        val stepperState: StepperState = StepperState(2, 4)
    )

    /**
     * Members of BravetroTextFieldState are delegated to the wrapped state, so callers treat both
     * variants alike. The delegate is fixed at construction, and copy() with a new field state
     * builds a new wrapper.
     */
    sealed class EmailInputState(
        private val wrappedState: BravetroTextFieldState
    ) : BravetroTextFieldState by wrappedState {

        /**
         * The dropdown state itself becomes the delegate, so its text field members serve as the
         * email value.
         */
        data class DropdownEmail(
            val dropdownState: BravetroFieldWithSelectionDialogState<String> =
                BravetroFieldWithSelectionDialogState("")
        ) : EmailInputState(dropdownState)

        data class TextFieldEmail(
            val textFieldState: BravetroTextFieldState = BravetroTextFieldState("")
        ) : EmailInputState(textFieldState)
    }

    /**
     * One variant wraps a PasswordSuggestionState and the other carries fixed title and
     * description text; all of their defaults are empty.
     */
    interface PasswordSuggestion {
        data class DynamicPasswordSuggestion(
            val wrappedState: PasswordSuggestionState = PasswordSuggestionState(),
        ) : PasswordSuggestion

        data class StaticPasswordSuggestion(
            val title: String = "",
            val description: String = ""
        ) : PasswordSuggestion
    }
}
