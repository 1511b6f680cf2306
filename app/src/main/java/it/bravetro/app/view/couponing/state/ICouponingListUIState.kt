/*
 * Contract shared by the list screen states, so a screen can read the top bar, coupons and
 * gamification card from any of them.
 */
package it.bravetro.app.view.couponing.state

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

interface ICouponingListUIState {
    val topBarState: BravetroTopBarState
    val couponList: List<CouponListItemUIState>
    val gamificationState: SVGamificationCardUIState
}
