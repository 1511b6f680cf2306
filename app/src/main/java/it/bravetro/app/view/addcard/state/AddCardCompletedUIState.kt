/*
 * Immutable screen state made of texts, an image state, a privacy banner flag and buttons; every
 * field has a default, so a no-argument instance has blank text and a remote image.
 */
package it.bravetro.app.view.addcard.state

import it.bravetro.app.compose.state.ButtonState

data class AddCardCompletedUIState(
    val title: String = "",
    val description: String = "",
    val refreshLabel: String = "",
    val refreshFirstLink: String = "",
    val refreshSecondLink: String = "",
    val imageState: AddCardCompletedImageState = AddCardCompletedImageState.RemoteImage(),
    val showInfoPrivacyBanner: Boolean = false,
    val infoPrivacyTitle: String = "",
    val infoPrivacyDescription: String = "",
    val contactUsSection: ContactUsSection? = null,
    val bottomButtonState: ButtonState = ButtonState(""),
    val secondaryButtonState: ButtonState? = null,
) {
    /**
     * Pairs a label with a call-to-action label; the parent holds it as null by default.
     */
    data class ContactUsSection(
        val label: String = "",
        val ctaLabel: String = "",
    )
}
