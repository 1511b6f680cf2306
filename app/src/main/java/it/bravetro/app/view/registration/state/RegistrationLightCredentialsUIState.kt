/*
 * Holds the UI state for the light-registration credentials screen and fits it to the shared
 * stepper-and-top-image screen contract. The fixed texts and the top image sit in StaticPart, and
 * the interface getters read from it. Each field's text and visibility are kept in maps keyed by
 * field.
 */
package it.bravetro.app.view.registration.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState
import it.bravetro.app.view.registration.viewmodel.RegistrationStep1LightField

class RegistrationLightCredentialsUIState(
	val staticPart: StaticPart = StaticPart(),
	val fieldStates: Map<RegistrationStep1LightField, BravetroTextFieldState> = RegistrationStep1LightField.entries
		.associateWith { BravetroTextFieldState("") },
	val fieldVisibility: Map<RegistrationStep1LightField, Boolean> = RegistrationStep1LightField.entries
		.associateWith { false },
	val passwordSuggestionState: PasswordSuggestionState = PasswordSuggestionState(),
	override val primaryButtonState: ButtonState = ButtonState("")
): StepperAndTopImageScreenUIState {

	// Groups the screen's fixed texts and top image; topBarState, topImageUrl and
	// getAllFieldsRequiredLabel all read from here.
	data class StaticPart(
		val topBarState: BravetroTopBarState = BravetroTopBarState(""),
		val topImageData: String? = null,
		val allFieldsRequiredLabel: String = ""
	)

	// There is no secondary button and no local image resource, so the top image comes only from
	// topImageUrl.
	override val secondaryButtonState: ButtonState? = null

	override val topImageResId: Int? = null

	override val topBarState: BravetroTopBarState get() = staticPart.topBarState

	override val topImageUrl: String? get() = staticPart.topImageData

	fun getAllFieldsRequiredLabel(): String = staticPart.allFieldsRequiredLabel

	// Light registration: credentials are step 1 of 3.
	override val stepperState: StepperState = StepperState(1, 3)
}
