/*
 * Holds the immutable state of the screen for entering physical card data: text fields for card
 * number, first and last name, a birth date field with a picker, a bottom status ribbon and two
 * optional buttons. It implements StepperAndTopImageScreenUIState. The top bar, image URL and
 * stepper are read through getters from StaticPart, so a copy with a new staticPart changes all
 * three together.
 */
package it.bravetro.app.view.addcard.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

data class AddPhysicalCardDataUIState(
    val staticPart: StaticPart = StaticPart(),
    val bottomStatusRibbonState: BottomStatusRibbonState = BottomStatusRibbonState.Hidden,
    val cardNumberFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val firstNameFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val lastNameFieldState: BravetroTextFieldState = BravetroTextFieldState(""),
    val birthDateFieldState: BravetroDateFieldWithPickerDialogState = BravetroDateFieldWithPickerDialogState(""),
    override val primaryButtonState: ButtonState? = ButtonState(""),
    override val secondaryButtonState: ButtonState? = ButtonState("")
): StepperAndTopImageScreenUIState {
    /**
     * No resource image is ever supplied, so only topImageUrl can carry a top image.
     */
    override val topImageResId: Int?
        get() = null

    override val topImageUrl: String?
        get() = staticPart.topImageUrl

    override val stepperState: StepperState
        get() = staticPart.stepperState

    override val topBarState: BravetroTopBarState
        get() = staticPart.topBarState

    /**
     * The ribbon shows a label as Ok or Error, or is Hidden, which is the default.
     */
    sealed interface BottomStatusRibbonState {
        data class Ok(val label: String): BottomStatusRibbonState
        data class Error(val label: String): BottomStatusRibbonState
        data object Hidden: BottomStatusRibbonState
    }

    /**
     * Groups the values the overridden getters read; the default stepper is StepperState(1, 4).
     */
    data class StaticPart(
        val topBarState: BravetroTopBarState = BravetroTopBarState(""),
        val topImageUrl: String? = null,
        val stepperState: StepperState = StepperState(1, 4)
    )
}
