/*
 * Describes the closing registration screen as four independent sections whose texts default to
 * empty, so the state can be built before content arrives; only the disclaimer is nullable and
 * absent by default.
 */
package it.bravetro.app.view.registration.state

import it.bravetro.app.compose.state.ButtonState

data class RegistrationFinalStepState(
    val topSection: TopSection = TopSection(),
    val sendEmailSection: SendEmailSection = SendEmailSection(),
    val contactUsSection: ContactUsSection = ContactUsSection(),
    val disclaimerSection: DisclaimerSection? = null
) {
    data class TopSection(
        val imageUrl : String = "",
        val topLabel: String = "",
        val descriptionLabel: String = "",
    )

    /**
     * Holds the send-email prompt, its button and the label shown after sending, plus a duration
     * for the related animation.
     */
    data class SendEmailSection(
        val label: String = "",
        val button: ButtonState = ButtonState(""),
        val emailSentLabel: String = "",
        val animationDuration: Long = 30000,
    )

    data class ContactUsSection(
        val label: String = "",
        val ctaLabel: String = "",
        val bottomButtonLabel: String = ""
    )

    data class DisclaimerSection(
        val title: String = "",
        val description: String = ""
    )
}
