/*
 * Holds one promotion record that Gson fills from JSON, binding each property to the key named in
 * its annotation. The dates stay as raw strings, and restrictions keeps a list whose entries may
 * be null.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

data class PotentialPromotions(

	@field:SerializedName("basePrice")
	val basePrice: Double? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("customDiscount")
	val customDiscount: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("enabled")
	val enabled: Boolean? = null,

	@field:SerializedName("endDate")
	val endDate: String? = null,

	@field:SerializedName("finalPrice")
	val finalPrice: Double? = null,

	@field:SerializedName("priority")
	val priority: Int? = null,

	@field:SerializedName("promoFixedDiscount")
	val promoFixedDiscount: Int? = null,

	@field:SerializedName("promoPercentageDiscount")
	val promoPercentageDiscount: Int? = null,

	@field:SerializedName("promoPoints")
	val promoPoints: Int? = null,

	@field:SerializedName("promoStamps")
	val promoStamps: Int? = null,

	@field:SerializedName("promotionCategory")
	val promotionCategory: String? = null,

	@field:SerializedName("promotionType")
	val promotionType: String? = null,

	@field:SerializedName("restrictions")
	val restrictions: List<Restrictions?>? = null,

	@field:SerializedName("startDate")
	val startDate: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
