/*
 * Describes the leaflet list screen as immutable data: a top bar, a store selector row and the
 * pager tabs, each either leaflet cards or promotions.
 */
package it.bravetro.app.view.leaflets.state

import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.main.state.BannerWidgetState

data class LeafletListUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val storeSelector: StoreSelector = StoreSelector(),
    val pagerItems: List<PagerItem> = listOf()
) {

    data class StoreSelector(
        val topLabel: String = "",
        val text: String = "",
        @DrawableRes val leftIconResId: Int = R.drawable.icona_pdv_grey,
        @DrawableRes val rightIconResId: Int = R.drawable.ic_mini_arrow_down_orange
    )

    /**
     * Each subclass overrides label but calls PagerItem() with no argument, so the
     * ComposePagerItem constructor receives the empty default string.
     */
    sealed class PagerItem(override val label: String = "") : ComposePagerItem(label) {

        data class LeafletsTab(
            override val label: String = "",
            val cards: LeafletCardsListUIState = LeafletCardsListUIState.Init
        ) : PagerItem()

        /**
         * The banner defaults to a fresh BannerWidgetState, while errorPlaceholder stays null
         * unless an Error is given.
         */
        data class PromotionsTab(
            override val label: String = "",
            val bannerWidgetState: BannerWidgetState? = BannerWidgetState(),
            val errorPlaceholder: LeafletCardsListUIState.Error? = null
        ) : PagerItem()
    }
}
