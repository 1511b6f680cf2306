/*
 * Holds the display state for one coupon list entry as an immutable data class in which every
 * property has a default, so callers set only the fields they know. The kind of coupon lives in a
 * nested sealed interface with two variants. Each variant carries a label and reports a fixed type
 * string taken from the companion constants.
 */
package it.bravetro.app.view.couponing.modelview

import it.bravetro.app.compose.state.CouponCodeBarUIState

/**
 * With no arguments, the coupon is a discount type with an empty label and no EAN code, and its
 * state is VALID.
 */
data class CouponListItemUIState(
    val typeSpecification: CouponTypeSpecification = DiscountType(),
    val idCoupon: String? = null,
    val usageNumber: Int = 0,
    val usageNumberLabel: String? = null,
    val tutorialSectionTitle: String? = null,
    val tutorialSectionStoreTitle: String? = null,
    val tutorialSectionStoreDescription: String? = null,
    val tutorialSectionStoreImageURL: String? = null,
    val tutorialSectionOnlineTitle: String? = null,
    val tutorialSectionOnlineDescription: String? = null,
    val tutorialSectionOnlineImageURL: String? = null,
    val ecommerceCouponCode: String? = null,
    val termsAndConditionsTitle: String? = null,
    val termsAndConditions: String? = null,
    val termsAndConditionsUrl: String? = null,
    val termsAndConditionsLabel: String? = null,
    val editorialContentTitle: String? = null,
    val editorialContentDescription: String? = null,
    val editorialContentImageUrl: String? = null,
    val moreDetailUrl: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val state: CouponStateType = CouponStateType.VALID,
    val bonusLabel: String? = null,
    val bonusLabelUnit: String? = null,
    val couponCooperativeCode: String? = null,
    val trackingState: String? = null,
    val expired: Boolean? = null,
    val used: Boolean? = null,
    val ecommerceCouponBarState: CouponCodeBarUIState? = null,
    val uuid: String = "",
    val usedLabel: String = "",
    val expiringLabel: String = "",
    val arrivingLabel: String = "",
    val moreDetailsLabel: String = "",
    val travel: Boolean = false,
) {

    // These are the strings that each variant returns from type.
    companion object {
        const val OFFER_TYPE = "coupon_offer"
        const val DISCOUNT_TYPE = "coupon_discount"
    }

    // Because the interface is sealed, a when over typeSpecification that covers DiscountType and
    // OfferType needs no else branch.
    sealed interface CouponTypeSpecification {
        val label: String
        val type: String
    }

    data class DiscountType(
        override val label: String = "",
        val eanCode: String? = null
    ) : CouponTypeSpecification {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
         * ignore it and it cannot be changed.
         */
        override val type: String = DISCOUNT_TYPE
    }

    // Unlike DiscountType, the label has no default and must be passed.
    data class OfferType(
        override val label: String
    ) : CouponTypeSpecification {
        override val type: String = OFFER_TYPE
    }
}
