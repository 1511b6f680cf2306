/*
 * Holds one coupon as read from a remote JSON payload, bound by Jackson through the constructor
 * parameters. Each annotated parameter takes the JSON key named in its annotation, so renaming a
 * Kotlin property leaves the mapping intact. Most fields are nullable, so absent keys can surface
 * as null, while expired, runningOut and used are declared non-null.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

/**
 * The keys couponTutorialDescription and couponTutorialTitle bind to the InStore-suffixed
 * properties, while the Online keys keep matching names. Because uuid is initialised in the class
 * body, copy() and every fresh deserialisation give a new uuid even when all JSON fields are
 * equal.
 */
data class CouponItem(
    @param:JsonProperty("couponCode")
    val couponCode: String?,
    @param:JsonProperty("couponDescription")
    val couponDescription: String?,
    @param:JsonProperty("couponTutorialDescription")
    val couponTutorialDescriptionInStore: String?,
    @param:JsonProperty("couponTutorialTitle")
    val couponTutorialTitleInStore: String?,
    @param:JsonProperty("couponTutorialDescriptionOnline")
    val couponTutorialDescriptionOnline: String?,
    @param:JsonProperty("couponTutorialTitleOnline")
    val couponTutorialTitleOnline: String?,
    @param:JsonProperty("couponUnit")
    val couponUnit: String?,
    @param:JsonProperty("couponValue")
    val couponValue: String?,
    @param:JsonProperty("couponCooperativeCode")
    val couponCooperativeCode: String?,
    @param:JsonProperty("ecommerceCouponCode")
    val ecommerceCouponCode: String?,
    @param:JsonProperty("expired")
    val expired : Boolean,
    @param:JsonProperty("mechanicsOfferDescription")
    val mechanicsOfferDescription: String?,
    @param:JsonProperty("mechanicsOfferTitle")
    val mechanicsOfferTitle: String?,
    @param:JsonProperty("promotionEndingDate")
    val promotionEndingDate: Long?,
    @param:JsonProperty("promotionStartingDate")
    val promotionStartingDate: Long?,
    @param:JsonProperty("promotionTypologyCode")
    val promotionTypologyCode: String?,
    @param:JsonProperty("promotionalCampaignCode")
    val promotionalCampaignCode: String?,
    @param:JsonProperty("promotionalTargetPromotion")
    val promotionalTargetPromotion: String?,
    @param:JsonProperty("runningOut")
    val runningOut: Boolean,
    @param:JsonProperty("termsAndConditionsDescription")
    val termsAndConditionsDescription: String?,
    @param:JsonProperty("termsAndConditionsTitle")
    val termsAndConditionsTitle: String?,
    @param:JsonProperty("urlTermsAndConditions")
    val urlTermsAndConditions: String?,
    @param:JsonProperty("labelTermsAndConditions")
    val labelTermsAndConditions: String?,
    @param:JsonProperty("urlCoverImage")
    val urlCoverImage: String?,
    @param:JsonProperty("urlMechanicsOfferDetail")
    val urlMechanicsOfferDetail: String?,
    @param:JsonProperty("urlMechanicsOfferImage")
    val urlMechanicsOfferImage: String?,
    @param:JsonProperty("used")
    val used: Boolean,
    @param:JsonProperty("utilizationsCounter")
    val utilizationsCounter: Int?,
    @param:JsonProperty("maxUtilizationsPermitted")
    val maxUtilizationsPermitted: Int?,
    @param:JsonProperty("arriving")
    val arriving: Boolean?,
    @param:JsonProperty("travelCoupon")
    val travelCoupon: Boolean?,
){
    // Random per-instance id, kept out of JSON and out of equals/hashCode
    @JsonIgnore
    val uuid = UUID.randomUUID().toString()
    // Two-letter type codes shared as compile-time constants, so callers can use them directly as
    // when-branch labels or in annotations.
    companion object{
        // String code identifying the offer type.
        const val TYPE_OFFER = "CL"
        // String code identifying the discount type.
        const val TYPE_DISCOUNT = "CO"
    }
}
