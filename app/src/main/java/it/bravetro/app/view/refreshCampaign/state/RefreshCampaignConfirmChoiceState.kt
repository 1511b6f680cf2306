/*
 * Immutable UI state for a screen showing an image, a title, selectable coupon choices, an
 * optional bottom button and an optional back label; the defaults describe a hidden, empty screen.
 * Coupons form a sealed hierarchy whose two variants each default to their own type, and that type
 * carries a request string.
 */
package it.bravetro.app.view.refreshCampaign.state

import it.bravetro.app.compose.state.ButtonState

data class RefreshCampaignConfirmChoiceState(
    val visibility: Boolean = false,
    val imageUrl: String = "",
    val title: String = "",
    val coupon: List<CouponItemState> = emptyList(),
    val bottomButton: ButtonState? = null,
    val backButtonLabel: String? = null
) {
    /**
     * Each variant overrides every property, so these base defaults never take effect; the type is
     * nullable here, but both variants make it non-null.
     */
    sealed class CouponItemState(
        open val imageUrl: String = "",
        open val title: String = "",
        open val description: String = "",
        open val value: String = "",
        open val selected: Boolean = false,
        open val type: CouponItemStateType? = null
    ) {
        data class Ecommerce(
            override val imageUrl: String = "",
            override val title: String = "",
            override val description: String = "",
            override val value: String = "",
            override val selected: Boolean = false,
            override val type: CouponItemStateType = CouponItemStateType.ECOMMERCE
        ) : CouponItemState()

        data class Travel(
            override val imageUrl: String = "",
            override val title: String = "",
            override val description: String = "",
            override val value: String = "",
            override val selected: Boolean = false,
            override val type: CouponItemStateType = CouponItemStateType.TRAVEL
        ) : CouponItemState()
    }

    enum class CouponItemStateType(
        val requestType: String
    ) {
        ECOMMERCE("COUPON_SPESA"),
        TRAVEL("COUPON_VIAGGI")
    }
}
