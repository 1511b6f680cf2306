/*
 * Enumerates the final registration step's actions: contact us, go to login, resend the email.
 */
package it.bravetro.app.view.registration.screen

sealed interface RegistrationFinalStepActions {
    object ContactUsCTAAction : RegistrationFinalStepActions
    object GoToLoginAction : RegistrationFinalStepActions
    object SendEmailAgainAction : RegistrationFinalStepActions
}
