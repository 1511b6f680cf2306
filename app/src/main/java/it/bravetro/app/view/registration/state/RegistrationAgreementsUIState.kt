/*
 * Holds the state of the registration agreements screen, pairing the shared stepper and top-image
 * screen fields with a nested agreements state.
 */
package it.bravetro.app.view.registration.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.agreements.states.AgreementsUIState
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

data class RegistrationAgreementsUIState(
    override val topBarState: BravetroTopBarState = BravetroTopBarState(
    ),
    override val topImageUrl: String? = null,
    override val primaryButtonState: ButtonState? = null,
    override val stepperState: StepperState = StepperState(0, 0),

    val agreementsUIState: AgreementsUIState = AgreementsUIState()
) : StepperAndTopImageScreenUIState {

    /**
     * These body properties are left out of equals, copy and toString, and nothing here assigns
     * them, so both stay null.
     */
    override var topImageResId: Int? = null
        private set
    override var secondaryButtonState: ButtonState? = null
        private set
}
