/*
 * Turns a leaflet list fetch result into one of the leaflet cards list screen states.
 * getFromLeafletResult picks the state from the Result and hands off to one builder per case. Each
 * builder reads its labels from the DictionaryWrapper by key. Error and Empty share the
 * Placeholder contract of image, title and description, while Filled carries one Card per leaflet.
 */
package it.bravetro.app.view.leaflets.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.remote.data.LeafletListDetailResponse
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

sealed interface LeafletCardsListUIState {

    /**
     * State before any result has been mapped; none of the builders here returns it.
     */
    data object Init : LeafletCardsListUIState

    data class Filled(
        val cards: List<Card> = emptyList()
    ) : LeafletCardsListUIState

    /**
     * Shared by Error and Empty so a view can draw either one with the same image, title and
     * description.
     */
    sealed interface Placeholder {
        val imageResId: Int
        val title: String
        val description: String
    }

    data class Error(
        override val imageResId: Int = R.drawable.icona_volantino_empty,
        override val title: String = "",
        override val description: String = ""
    ) : Placeholder, LeafletCardsListUIState

    /**
     * A null changeStoreButtonState means no button. getEmptyPlaceholder always passes null,
     * overriding the non-null default.
     */
    data class Empty(
        override val imageResId: Int = R.drawable.icona_volantino_empty,
        override val title: String = "",
        override val description: String = "",
        val changeStoreButtonState: ButtonState? = ButtonState(label = "")
    ) : Placeholder, LeafletCardsListUIState

    /**
     * showProductsButton is null when the leaflet has no flyer products, while showPdfButtonLink
     * is set on every card.
     */
    data class Card(
        val id: String,
        val imageUrl: String,
        val topLabel: String,
        val fromToLabel: String,
        val showPdfButtonLink: ButtonState,
        val showProductsButton: ButtonState?
    )

    companion object {
        /**
         * Failure is checked first, so only a successful Result reaches the empty check. For
         * example, success with zero leaflets gives Empty, and success with two leaflets gives
         * Filled with two cards.
         */
        fun getFromLeafletResult(
            leafletsResult: Result<List<LeafletListDetailResponse>>,
            dictionary: DictionaryWrapper
        ): LeafletCardsListUIState = when {
            leafletsResult.isFailure -> getErrorPlaceholder(dictionary)
            leafletsResult.isSuccess && leafletsResult.getOrElse { emptyList() }.isEmpty() -> getEmptyPlaceholder(
                dictionary
            )

            else -> getFilledPlaceholder(leafletsResult, dictionary)
        }

        fun getFilledPlaceholder(
            leafletsResult: Result<List<LeafletListDetailResponse>>,
            dictionary: DictionaryWrapper
        ): Filled {
            // These labels are looked up once and reused for every card, so topLabel is identical
            // across all cards.
            val visibleLabel = dictionary["mobileapp_label_leaflet_active_promotion"]
            val viewPdfButtonLabel = dictionary["mobileapp_label_browse_flyer_pdf"]
            val productsButtonLabel = dictionary["mobileapp_label_flyer_products_list"]

            // getOrElse yields an empty list on failure, so calling this directly with a failed
            // Result gives Filled with no cards, not Error.
            return Filled(
                cards = leafletsResult.getOrElse { emptyList() }
                    .map { leaflet ->
                        Card(
                            id = leaflet.leafletId,
                            imageUrl = leaflet.imageUrl.orEmpty(),
                            topLabel = visibleLabel,
                            fromToLabel = leaflet.getPromotionPeriodText(dictionary),
                            showPdfButtonLink = ButtonState(
                                label = viewPdfButtonLabel
                            ),
                            showProductsButton = if (leaflet.hasFlyerProducts) ButtonState(
                                label = productsButtonLabel
                            )
                            else null
                        )
                    }
            )
        }

        fun getEmptyPlaceholder(dictionary: DictionaryWrapper): Empty {
            val title = dictionary["mobileapp_label_placeholder_leaflet_list_empty_section_title"]
            val description = dictionary["mobileapp_label_placeholder_leaflet_list_empty_section_description"]
            return Empty(title = title, description = description, changeStoreButtonState = null)
        }

        fun getErrorPlaceholder(dictionary: DictionaryWrapper): Error {
            val title = dictionary["mobileapp_label_placeholder_empty_section_title"]
            val description = dictionary["mobileapp_label_placeholder_empty_section_label"]
            return Error(title = title, description = description)
        }
    }
}
