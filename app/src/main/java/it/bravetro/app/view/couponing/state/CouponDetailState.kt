/*
 * Models the coupon detail screen as either a filled coupon with its top bar or a not-found
 * outcome; being sealed, a `when` over it must handle both.
 */
package it.bravetro.app.view.couponing.state

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

sealed interface CouponDetailState {

    data class Filled(
        val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val couponItem: CouponListItemUIState = CouponListItemUIState(),
    ) : CouponDetailState

    data object CouponNotFound : CouponDetailState
}
