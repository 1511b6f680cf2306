/*
 * Holds the UI state of step 1 of the card plus request form: one text field state per form field
 * plus an optional primary button. Top bar, stepper and top image are read from the StaticPart
 * bundle, so those fixed parts travel together while the field states change.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep1Field
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState

class AddCardPlusStep1State(
    val staticPart: StaticPart = StaticPart(),
    val fieldStates: Map<AddCardPlusStep1Field, BravetroTextFieldState> =
        AddCardPlusStep1Field.entries.associateWith { BravetroTextFieldState("") },
    override val primaryButtonState: ButtonState? = null,
) : StepperAndTopImageScreenUIState {
    override val topBarState: BravetroTopBarState
        get() = staticPart.topBarState
    override val stepperState: StepperState
        get() = staticPart.stepperState
    override val topImageResId: Int? = staticPart.topImageResId
    override val topImageUrl: String?
        get() = null
    override var secondaryButtonState: ButtonState? = null
        private set

    // The defaults give an empty title and show step 1 of 4.
    data class StaticPart(
        val topBarState: BravetroTopBarState = BravetroTopBarState(title = ""),
        val topImageResId: Int? = R.drawable.icona_clessidra,
        val stepperState: StepperState = StepperState(currentStep = 1, totalSteps = 4)
    )
}
