/*
 * Groups one or two coupon list items for a single card, where the second item may be null.
 */
package it.bravetro.app.view.common.card.modelview

import androidx.compose.runtime.Immutable
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

@Immutable
class CardWrapperCouponingModelView(
    val item1: CouponListItemUIState,
    val item2: CouponListItemUIState?
)
