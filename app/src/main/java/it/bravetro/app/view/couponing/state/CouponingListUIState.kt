/*
 * List screen state holding the coupons to show, plus top bar and gamification card; every field
 * has a default, so an argument-less instance is valid.
 */
package it.bravetro.app.view.couponing.state

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

data class CouponingListUIState(
    override val topBarState: BravetroTopBarState = BravetroTopBarState(),
    override val couponList: List<CouponListItemUIState> = emptyList(),
    override val gamificationState: SVGamificationCardUIState = SVGamificationCardUIState(),
) : ICouponingListUIState
