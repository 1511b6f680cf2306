/*
 * Holds a billing address as Gson reads it from a remote e-commerce JSON object, and is nested
 * inside BillingDetails. Every property is nullable and defaults to null, so any key missing from
 * the JSON stays null.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Gson can therefore build instances with absent keys left null. The Boolean flags
 * can hold three states, where null (key absent) is distinct from false. Equality and copy cover
 * every listed property.
 */
data class BillingAddress(
    @SerializedName("businessName") val businessName: String? = null,
    @SerializedName("cellphone") val cellphone: String? = null,
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("country") val country: Country? = null,
    @SerializedName("defaultBillingAddress") val defaultBillingAddress: Boolean? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("fiscalCode") val fiscalCode: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("line1") val line1: String? = null,
    @SerializedName("line2") val line2: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("notCompleted") val notCompleted: Boolean? = null,
    @SerializedName("pec") val pec: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("sdiCode") val sdiCode: String? = null,
    @SerializedName("town") val town: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("vat") val vat: String? = null
)
