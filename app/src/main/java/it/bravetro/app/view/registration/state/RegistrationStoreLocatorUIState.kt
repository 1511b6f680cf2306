/*
 * Holds the state of the registration store-locator screen, pairing the stepper-screen contract
 * with a StoreLocatorState.
 */
package it.bravetro.app.view.registration.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState
import it.bravetro.app.view.storelocator.state.StoreLocatorState

/**
 * The stepper defaults to step 2 of 3, the step after the credentials screen. There is no
 * secondary button, and the top image comes only from topImageUrl.
 */
data class RegistrationStoreLocatorUIState(
	override val topBarState: BravetroTopBarState,
	override val topImageUrl: String?,
	override val primaryButtonState: ButtonState?,

    val storeLocatorState: StoreLocatorState,
	override val stepperState: StepperState = StepperState(2, 3)
): StepperAndTopImageScreenUIState {

	override val secondaryButtonState: ButtonState? = null

	override val topImageResId: Int? = null
}
