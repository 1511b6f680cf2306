/*
 * Sets out the state for a screen with a stepper and a top image: optional buttons and stepper,
 * and a top bar that is always required.
 */
package it.bravetro.app.view.common.stepperscreen.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState

interface StepperAndTopImageScreenUIState {
    val primaryButtonState: ButtonState?
    val secondaryButtonState: ButtonState?
    val stepperState: StepperState?
    val topBarState: BravetroTopBarState
    /**
     * Both image sources are nullable, and nothing here says which one wins if both are set.
     */
    val topImageUrl: String?
    val topImageResId: Int?
}
