/*
 * Holds the card agreements step's screen state: the agreements content plus the top bar, stepper,
 * top image and buttons required by StepperAndTopImageScreenUIState.
 */
package it.bravetro.app.view.addcard.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.agreements.states.AgreementsUIState
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

data class AddCardAgreementsUIState(
    val agreementsUIState: AgreementsUIState = AgreementsUIState(),
    override val topBarState: BravetroTopBarState = BravetroTopBarState(title = ""),
    val stepper: StepperState? = null,
    override val topImageUrl: String? = null,
    override val primaryButtonState: ButtonState? = ButtonState(
        label = "",
        isEnabled = false
    )
) : StepperAndTopImageScreenUIState {
    /**
     * Reads the constructor's stepper value, so copy(stepper = ...) is how this changes.
     */
    override val stepperState: StepperState?
        get() = stepper
    /**
     * Stays null, is settable only inside the class, and as a body property is left out of equals
     * and copy.
     */
    override var topImageResId: Int? = null
        private set
    override var secondaryButtonState: ButtonState? = null
        private set
}
