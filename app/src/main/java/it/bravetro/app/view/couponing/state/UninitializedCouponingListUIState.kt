/*
 * A single shared list state with a default top bar, no coupons and a disabled gamification card,
 * so it can be used before any real list state exists.
 */
package it.bravetro.app.view.couponing.state

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

data object UninitializedCouponingListUIState : ICouponingListUIState {
    override val topBarState: BravetroTopBarState = BravetroTopBarState()
    override val couponList: List<CouponListItemUIState> = emptyList()
    override val gamificationState: SVGamificationCardUIState = SVGamificationCardUIState()
}
