/*
 * Gson-mapped record pairing a Product with a quantity and an active flag.
 */
package it.bravetro.app.model.remote.data.ecommerce

import com.google.gson.annotations.SerializedName

data class FreeProducts(
    @SerializedName("product") val product: Product? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("active") val active: Boolean? = null
)
