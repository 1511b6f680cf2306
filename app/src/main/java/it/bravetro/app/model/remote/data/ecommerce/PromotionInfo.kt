/*
 * Holds one promotion's fields, all nullable and defaulting to null, and turns them into display
 * data for the order screens. The type and customerType strings are matched against the id of the
 * nested enums, and the matching constant picks either an OrderPromoChipState or a drawable
 * resource id. An unknown or null string gives null, and each chip branch also gives null when a
 * field it formats is null.
 */
package it.bravetro.app.model.remote.data.ecommerce

import it.bravetro.app.R
import it.bravetro.app.utils.formatInDiscountPercentage
import it.bravetro.app.view.ecommerce.state.OrderPromoChipState
import it.bravetro.app.view.ecommerce.state.OrderPromoChipState.PrimaryRedChip
import it.bravetro.app.view.ecommerce.state.OrderPromoChipState.YellowChip

data class PromotionInfo(
    val pdv: String? = null,
    val promocode: String? = null,
    val type: String? = null,
    val percentageDiscount: Int? = null,
    val buyX: Int? = null,
    val getY: Int? = null,
    val quantityThreshold: Int? = null,
    val points: Int? = null,
    val stamps: Int? = null,
    val customerType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val basePrice: Double? = null,
    val finalPrice: Double? = null,
    val priceByWeight: Double? = null,
    val code: String? = null,
    val description: String? = null,
    val interOrderApplicabilityThresholdSap: String? = null,
    val crossOrderApplicabilityThresholdSap: String? = null,
    val partnerProducts: String? = null
) {

    /**
     * Linear scan with exact, case-sensitive string equality; a null type or an id outside the
     * enum returns null.
     */
    private fun getPromoType(): PromotionType? {
        for (promo in PromotionType.values()) {
            if (promo.id == this.type) return promo
        }
        return null
    }

    private fun getPromoCustomerType(): PromotionCustomerType? {
        for (pcType in PromotionCustomerType.values()) {
            if (pcType.id == this.customerType) return pcType
        }
        return null
    }

    /**
     * Only the two card customer types have an icon; GENERAL, unknown or null customerType yields
     * null.
     */
    fun getPromoCustomerTypeIconResId(): Int? {
        return when (getPromoCustomerType()) {
            PromotionCustomerType.FIDELITY_CARD -> R.drawable.ic_fidelity_card
            PromotionCustomerType.BRAVETRO_CARD -> R.drawable.titolariconadcard
            else -> null
        }
    }

    /**
     * Any type not listed below, including an unrecognised or null type, yields no chip.
     */
    fun mapPromoTypeToPromoChipState(): OrderPromoChipState? {
        return when (getPromoType()) {
            PromotionType.PRODUCT_FIXED_DISCOUNT,
            PromotionType.PRODUCT_PERCENTAGE_DISCOUNT -> {
                // Both the fixed and the percentage types read percentageDiscount here, so a null
                // percentageDiscount gives no chip even for a fixed discount.
                percentageDiscount?.let {
                    PrimaryRedChip(
                        it.formatInDiscountPercentage()
                    )
                }
            }

            // Needs both values, e.g. percentageDiscount 20 and quantityThreshold 3 give "20% dal
            // 3° pz".
            PromotionType.PRODUCT_N_FIXED_DISCOUNT -> {
                percentageDiscount?.let { disc ->
                    quantityThreshold?.let { th ->
                        PrimaryRedChip("$disc% dal ${th}° pz")
                    }
                }
            }

            // Shows the total pieces before the pieces paid, e.g. buyX 2 and getY 1 give "3 x 2";
            // either null gives no chip.
            PromotionType.PRODUCT_PARTNER_FIXED_DISCOUNT -> {
                buyX?.let { b ->
                    getY?.let { g ->
                        PrimaryRedChip("${b + g} x $b")
                    }
                }
            }

            // Same arithmetic as the partner case with a " mix" suffix, e.g. buyX 3 and getY 1
            // give "4 x 3 mix".
            PromotionType.PRODUCT_PARTNER_MIX_FIXED_DISCOUNT -> {
                buyX?.let { b ->
                    getY?.let { g ->
                        PrimaryRedChip("${b + g} x $b mix")
                    }
                }
            }

            // Uses the same label format as PRODUCT_N_FIXED_DISCOUNT, so the two types render
            // identically.
            PromotionType.PRODUCT_ADDITIONAL_PERCENTAGE_DISCOUNT -> {
                percentageDiscount?.let { disc ->
                    quantityThreshold?.let { th ->
                        PrimaryRedChip("$disc% dal ${th}° pz")
                    }
                }
            }

            // Reads no field, so these two types always produce a chip.
            PromotionType.PRODUCT_DELIVERY_COST_PERCENTAGE_DISCOUNT,
            PromotionType.PRODUCT_DELIVERY_COST_FIXED_DISCOUNT -> {
                YellowChip(
                    "Promo Consegna",
                    R.drawable._1icons16pxdelivery,
                )
            }

            // points 50 gives "+50 Punti Extra"; null points gives no chip.
            PromotionType.PRODUCT_POINTS -> {
                points?.let {
                    YellowChip(
                        "+$it Punti Extra"
                    )
                }
            }

            PromotionType.PRODUCT_STAMPS -> {
                stamps?.let {
                    YellowChip(
                        "+$it Bollini"
                    )
                }
            }

            else -> null
        }
    }

    /**
     * Each id equals its constant name; getPromoType compares it with the type field.
     */
    enum class PromotionType(val id: String) {
        PRODUCT_FIXED_DISCOUNT("PRODUCT_FIXED_DISCOUNT"),
        PRODUCT_PERCENTAGE_DISCOUNT("PRODUCT_PERCENTAGE_DISCOUNT"),
        PRODUCT_N_FIXED_DISCOUNT("PRODUCT_N_FIXED_DISCOUNT"),
        PRODUCT_PARTNER_FIXED_DISCOUNT("PRODUCT_PARTNER_FIXED_DISCOUNT"),
        PRODUCT_PARTNER_MIX_FIXED_DISCOUNT("PRODUCT_PARTNER_MIX_FIXED_DISCOUNT"),
        PRODUCT_ADDITIONAL_PERCENTAGE_DISCOUNT("PRODUCT_ADDITIONAL_PERCENTAGE_DISCOUNT"),
        PRODUCT_DELIVERY_COST_PERCENTAGE_DISCOUNT("PRODUCT_DELIVERY_COST_PERCENTAGE_DISCOUNT"),
        PRODUCT_DELIVERY_COST_FIXED_DISCOUNT("PRODUCT_DELIVERY_COST_FIXED_DISCOUNT"),
        PRODUCT_POINTS("PRODUCT_POINTS"),
        PRODUCT_STAMPS("PRODUCT_STAMPS")
    }

    enum class PromotionCustomerType(val id: String) {
        GENERAL("GENERAL"),
        FIDELITY_CARD("FIDELITY_CARD"),
        BRAVETRO_CARD("BRAVETRO_CARD")
    }
}
