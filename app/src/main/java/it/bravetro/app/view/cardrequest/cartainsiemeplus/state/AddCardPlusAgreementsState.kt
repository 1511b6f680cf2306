/*
 * Holds the immutable UI state for a stepper screen with a top image and an agreements section;
 * only the top bar, image resource, primary button and agreements vary per instance.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.agreements.states.AgreementsUIState
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

/**
 * Every parameter has a default, so copy() changes only these four values.
 */
data class AddCardPlusAgreementsState(
    override val topBarState: BravetroTopBarState = BravetroTopBarState(),
    override val topImageResId: Int? = null,
    override val primaryButtonState: ButtonState? = null,
    val agreementsUIState: AgreementsUIState = AgreementsUIState()
) : StepperAndTopImageScreenUIState {

    /**
     * Fixed to null, so this state never supplies a secondary button.
     */
    override val secondaryButtonState: ButtonState? = null

    /**
     * Fixed to null, so any top image comes only from topImageResId.
     */
    override val topImageUrl: String? = null

    /**
     * Always reports step 5 of 5, so this screen is the last step. It ignores getTotalSteps, which
     * can report 4.
     */
    override val stepperState: StepperState
        get() = StepperState(currentStep = 5, totalSteps = 5)

}
