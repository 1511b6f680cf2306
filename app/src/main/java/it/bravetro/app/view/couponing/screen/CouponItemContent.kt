/*
 * Draws one coupon row of a lazy list by index: a small spacer, then a CouponCardItem whose two
 * click handlers are bound to that row's item.
 */
package it.bravetro.app.view.couponing.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.view.couponing.modelview.CouponListItemUIState

class CouponItemContent(
    private val items: List<Any>,
    private val onCouponClick: (CouponListItemUIState) -> Unit,
    private val onCouponCodeClicked: (CouponListItemUIState) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if items holds anything other than CouponListItemUIState.
        val item = items[index] as CouponListItemUIState

        // Leaves a 2dp gap before every card.
        Spacer(modifier = Modifier.size(2.dp))
        // Keyed on callback and item, so the same handler instance is reused across recompositions
        // until either changes.
        val onItemClicked = remember(onCouponClick, item) {
            // Binds the item so that a card click reports the coupon of this row.
            CouponItemClickAction(onCouponClick, item)
        }
        val onCodeClicked = remember(onCouponCodeClicked, item) {
            // Binds the item in the same way for a click on the coupon code.
            CouponCodeClickAction(onCouponCodeClicked, item)
        }
        CouponCardItem(
            item = item,
            onCouponClick = onItemClicked,
            onCouponCodeClicked = onCodeClicked
        )
    }
}
