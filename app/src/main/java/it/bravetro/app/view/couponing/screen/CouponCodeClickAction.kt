/*
 * Binds one coupon item to the code-click callback; invoking it passes that stored item to the
 * callback.
 */
package it.bravetro.app.view.couponing.screen

import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

internal class CouponCodeClickAction(
    private val onCouponCodeClicked: (CouponListItemUIState) -> Unit,
    private val item: CouponListItemUIState
) : () -> Unit {
    override fun invoke() {
        onCouponCodeClicked(item)
    }
}
