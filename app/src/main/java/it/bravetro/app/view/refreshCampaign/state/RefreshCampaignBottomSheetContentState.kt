/*
 * Holds the title, image URL and texts for a refresh-campaign bottom sheet, with defaults on every
 * field so an empty state can be built.
 */
package it.bravetro.app.view.refreshCampaign.state

data class RefreshCampaignBottomSheetContentState(
    val title: String = "",
    val imageUrl: String = "",
    val descriptionPart1: String? = null,
    val descriptionPart2: String = "",
    val descriptionMoreInfoRow1: String = "",
    val descriptionMoreInfoRow2: String = "",
    val disclaimerText: String = "",
    val bottomButtonLabel: String = "",
)
