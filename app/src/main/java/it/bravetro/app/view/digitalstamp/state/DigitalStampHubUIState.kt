/*
 * Holds the state of the digital-stamp hub screen: a fixed header part and a list of cards. Each
 * card kind is one of three editorial-key objects that name a title label, a description label and
 * an image entry. HubCardState's secondary constructor looks those names up in a labels dictionary
 * and an images dictionary to fill in display text and an image URL. The key object is kept on the
 * card, so the card's kind stays known after its text is resolved.
 */
package it.bravetro.app.view.digitalstamp.state

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Both defaults are empty, so a new instance shows an empty header and no cards until data
 * arrives.
 */
data class DigitalStampHubUIState(
    val staticPart : StaticPart = StaticPart(),
    val hubCards : List<HubCardState> = emptyList()
) {
    data class StaticPart(
        val topBarState : BravetroTopBarState = BravetroTopBarState(),
        val headerImage : String = "",
        val headerText : String = ""
    )

    /**
     * Sealed with three data objects, so a `when` over the card kinds can cover every case without
     * an else branch.
     */
    sealed interface HubCardEditorialKeys {
        val titleLabelKey : String
        val descriptionLabelKey : String

        val imageKey : String

        data object YourStamps : HubCardEditorialKeys {
            override val titleLabelKey: String = "mobileapp_label_digital_stamps_hub_your_stamps_title"
            override val descriptionLabelKey: String = "mobileapp_label_digital_stamps_hub_your_stamps_description"
            override val imageKey: String = "collectionsHubStampsCard"
        }

        data object Rewards : HubCardEditorialKeys {
            override val titleLabelKey: String = "mobileapp_label_digital_stamps_hub_catalog_title"
            override val descriptionLabelKey: String = "mobileapp_label_digital_stamps_hub_catalog_description"
            override val imageKey: String = "collectionsHubCatalogCard"
        }

        data object CommunityStamps : HubCardEditorialKeys {
            override val titleLabelKey: String = "mobileapp_label_digital_stamps_hub_your_community_stamps_title"
            override val descriptionLabelKey: String = "mobileapp_label_digital_stamps_hub_your_community_stamps_description"
            override val imageKey: String = "collectionsHubVouchersCard"
        }
    }

    data class HubCardState(
        val title : String,
        val description : String,
        val image : String,
        val key : HubCardEditorialKeys
    ) {
        /**
         * Title and description come from `labels.get`, and the image from `images.getImageUrl`.
         */
        constructor(key: HubCardEditorialKeys, labels : DictionaryWrapper, images: DictionaryWrapper) :
                this(
                    labels.get(key.titleLabelKey),
                    labels.get(key.descriptionLabelKey),
                    images.getImageUrl(key.imageKey),
                    key
                )
    }
}
