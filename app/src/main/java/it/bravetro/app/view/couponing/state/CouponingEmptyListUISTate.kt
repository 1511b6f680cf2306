/*
 * List screen state with no coupons, showing a placeholder title and text alongside the shared top
 * bar and gamification card.
 */
package it.bravetro.app.view.couponing.state

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

data class CouponingEmptyListUISTate(
    override val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val placeholderTitle: String = "",
    val placeholderText: String = "",
    override val gamificationState: SVGamificationCardUIState = SVGamificationCardUIState(),
) : ICouponingListUIState {
    /**
     * Not a constructor parameter, so it stays empty in every copy.
     */
    override val couponList: List<CouponListItemUIState> = emptyList()
}
