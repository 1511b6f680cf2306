/*
 * Gson maps one product variant: its code, link and nested EcommercePrice, each null when absent.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

data class VariantOptions(
    @SerializedName("code") val code: String? = null,
    @SerializedName("priceData") val priceData: EcommercePrice? = null,
    @SerializedName("url") val url: String? = null)
