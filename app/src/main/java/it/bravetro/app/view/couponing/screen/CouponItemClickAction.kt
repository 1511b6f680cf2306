/*
 * Binds one coupon item to the coupon-click callback; each invocation passes that stored item to
 * the callback.
 */
package it.bravetro.app.view.couponing.screen

import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

internal class CouponItemClickAction(
    private val onCouponClick: (CouponListItemUIState) -> Unit,
    private val item: CouponListItemUIState
) : () -> Unit {
    override fun invoke() {
        onCouponClick(item)
    }
}
