/*
 * UI state for a coupon home pager: a title, a list of coupon items and a dressing-mode flag.
 * These default to empty and false.
 */
package it.bravetro.app.compose.state

import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

data class CouponHomePagerUIState (
    val title: String = "",
    val couponList: List<CouponListItemUIState> = emptyList(),
    val dressingMode: Boolean = false
)
