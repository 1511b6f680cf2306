/*
 * Describes a thank-you screen as one immutable value of texts, an image URL, a list of social
 * share buttons and an optional shared-image state, all defaulting to empty.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state

import it.bravetro.app.R

data class DonateSchoolVouchersThankYouPageUIState(
    val topBarTitle: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val text1: String = "",
    val text2: String = "",
    val text3: String = "",
    val shareOnText: String = "",
    val socialShareButtons: List<SocialShareButton> = emptyList(),
    val sharedImageState: SchoolVouchersSharedImageState? = null,
    val bottomButtonText: String = "",
) {
    /**
     * Closed set of three share targets, so a when over it needs no else branch; each object fixes
     * its icon drawable and its accessibility label.
     */
    sealed interface SocialShareButton {
        val iconResId: Int
        val accessibilityText: String

        data object Instagram : SocialShareButton {
            override val iconResId: Int
                get() = R.drawable.ic_contact_us_instagram
            override val accessibilityText: String
                get() = "Condividi su Instagram"
        }

        data object Facebook : SocialShareButton {
            override val iconResId: Int
                get() = R.drawable.ic_contact_us_facebook
            override val accessibilityText: String
                get() = "Condividi su Facebook"
        }

        data object Twitter : SocialShareButton {
            override val iconResId: Int
                get() = R.drawable.ic_contact_us_twitter
            override val accessibilityText: String
                get() = "Condividi su Twitter"
        }
    }
}
