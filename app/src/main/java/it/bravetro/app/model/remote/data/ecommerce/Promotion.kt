/*
 * Holds one promotion as Gson maps it from JSON. Each property is bound by @SerializedName to the
 * JSON key of the same name, and the start and end dates stay unparsed strings.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * field null and callers must check each one. The restrictions list may also hold null entries.
 */
data class Promotion(
    @SerializedName("basePrice")
    val basePrice: Float? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("customDiscount")
    val customDiscount: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("finalPrice")
    val finalPrice: Float? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("promoFixedDiscount")
    val promoFixedDiscount: Int? = null,
    @SerializedName("promoPercentageDiscount")
    val promoPercentageDiscount: Int? = null,
    @SerializedName("promoPoints")
    val promoPoints: Int? = null,
    @SerializedName("promoStamps")
    val promoStamps: Int? = null,
    @SerializedName("promotionCategory")
    val promotionCategory: String? = null,
    @SerializedName("promotionType")
    val promotionType: String? = null,
    @SerializedName("restrictions")
    val restrictions: List<Restrictions?>? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("title")
    val title: String? = null
)
