package it.bravetro.app.view.digitalstamp.state

/**
 * UI state of the Digital Stamps Thank You Page.
 */
data class DigitalStampsThankYouPageUIState(
    val imageUrl: String? = null,
    val title: String = "",
    val subTitle: String = "",
    val primaryButtonLabel: String = "",
)
