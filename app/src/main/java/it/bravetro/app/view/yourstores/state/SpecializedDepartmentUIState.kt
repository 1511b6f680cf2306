/*
 * Models the UI state of a specialized department screen as a sealed hierarchy with two variants,
 * each sharing top bar, image, texts and bottom button, plus its own content. The base class
 * derives the image URLs from the imageUrl that each variant overrides.
 */
package it.bravetro.app.view.yourstores.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.leaflets.state.LeafletCardsListUIState
import it.bravetro.app.view.stores.util.StoreImageUrlUtils

/**
 * Variants call the no-argument constructor, so the base fields keep empty defaults. Reads go
 * through the variants' overrides, which is why the derived URL getters see the variant's
 * imageUrl. Both getters recompute on every access.
 */
sealed class SpecializedDepartmentUIState(
    open val topBarState: BravetroTopBarState = BravetroTopBarState(""),
    open val imageUrl: String = "",
    open val subtitle: String = "",
    open val description: String = "",
    open val textLineOverButton: String = "",
    open val bottomButton: ButtonState = ButtonState("")
) {

    /**
     * Minified variant of [imageUrl]
     * */
    val bottomImageUrl: String
        get() = StoreImageUrlUtils.createMinifiedImageUrlFromImageUrl(imageUrl)

    /**
     * Header variant of [imageUrl]
     * */
    val headerImageUrl: String
        get() = StoreImageUrlUtils.createHeaderImageUrlFromImageUrl(imageUrl)

    /**
     * Adds an optional filled leaflet card, null when absent, and text for below it.
     */
    data class Parapharmacy(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(""),
        override val imageUrl: String = "",
        override val subtitle: String = "",
        override val description: String = "",
        override val textLineOverButton: String = "",
        override val bottomButton: ButtonState = ButtonState(""),
        val leafletCard: LeafletCardsListUIState.Filled? = null,
        val underLeafletText: String = ""
    ) : SpecializedDepartmentUIState()

    data class Optician(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(""),
        override val imageUrl: String = "",
        override val subtitle: String = "",
        override val description: String = "",
        override val textLineOverButton: String = "",
        override val bottomButton: ButtonState = ButtonState(""),
        val banner: Banner = Banner()
    ) : SpecializedDepartmentUIState() {

        // By default the label URL and texts are empty and the icon is a fixed drawable.
        data class Banner(
            val bannerLabelUrl: String = "",
            val bannerDescriptionText: String = "",
            val bannerDiscoverText: String = "",
            val bannerIconResId: Int = R.drawable.optician_banner_icon
        )
    }
}
