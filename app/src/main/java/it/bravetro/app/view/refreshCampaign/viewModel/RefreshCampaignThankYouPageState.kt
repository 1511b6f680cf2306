/*
 * Immutable display state for a thank-you page: an image URL, several text fields and two optional
 * buttons.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.compose.state.ButtonState

/**
 * Every field defaults to null, so an empty instance is valid, and copy can change just some
 * fields.
 */
data class RefreshCampaignThankYouPageState(
    val imageUrl: String? = null,
    val title: String? = null,
    val firstDescription: String? = null,
    val secondDescription: String? = null,
    val bottomDescriptionRow1 : String? = null,
    val bottomDescriptionRow2 : String? = null,
    val bottomButton: ButtonState? = null,
    val backButton: ButtonState?=null
)
