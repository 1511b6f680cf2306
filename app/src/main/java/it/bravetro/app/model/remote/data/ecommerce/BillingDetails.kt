/*
 * Describes billing data for one billing record, deserialised by Gson with an optional nested
 * BillingAddress.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null when its JSON key is absent. billingDate is a bare Int and value is a
 * Float, so callers must handle null first.
 */
data class BillingDetails(
    @SerializedName("billingAddress") val billingAddress: BillingAddress? = null,
    @SerializedName("billingDate") val billingDate: Int? = null,
    @SerializedName("billingNumber") val billingNumber: String? = null,
    @SerializedName("cashDrawerNumber") val cashDrawerNumber: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("totalPoints") val totalPoints: Int? = null,
    @SerializedName("totalStamps") val totalStamps: Int? = null,
    @SerializedName("value") val value: Float? = null
)
