/*
 * Gson fills these nullable voucher fields from the matching JSON keys, and absent keys stay null.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

data class AppliedVouchers(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("ean13")
    val ean13: String? = null,
    @SerializedName("value")
    val value: Float? = null
)
