/*
 * Carries the label texts and image URL for the registration start screen, each defaulting to an
 * empty string.
 */
package it.bravetro.app.view.registration.state

data class RegistrationStartState(
	val alreadyHaveCardQuestionLabel: String = "",
	val descriptionLabel: String = "",
	val continueButtonLabel: String = "",
	val registerCardButtonLabel: String = "",
	val registrationStartImageUrl: String = ""
)
