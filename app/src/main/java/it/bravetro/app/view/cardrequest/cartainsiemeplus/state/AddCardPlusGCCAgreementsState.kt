/*
 * Holds the state of a stepper screen with a top image and agreements content, meeting the
 * StepperAndTopImageScreenUIState contract through overrides and a stepper field.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.agreements.states.AgreementsUIState
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

data class AddCardPlusGCCAgreementsState(
    override val topBarState: BravetroTopBarState = BravetroTopBarState(),
    override val topImageResId: Int? = null,
    override val primaryButtonState: ButtonState? = null,
    val stepper: StepperState = StepperState(0, 0),
    val agreementsUIState: AgreementsUIState = AgreementsUIState()
) : StepperAndTopImageScreenUIState {

    /**
     * Fixed to null, so this screen never shows a secondary button.
     */
    override val secondaryButtonState: ButtonState? = null

    override val topImageUrl: String? = null

    /**
     * Forwards the constructor's stepper, which defaults to StepperState(0, 0).
     */
    override val stepperState: StepperState
        get() = stepper

}
