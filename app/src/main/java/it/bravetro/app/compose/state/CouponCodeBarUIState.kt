/*
 * UI state for a bar that shows a coupon code and its label. Both default to empty.
 */
package it.bravetro.app.compose.state

data class CouponCodeBarUIState(
    val couponCode: String = "",
    val barLabel: String = ""
)
