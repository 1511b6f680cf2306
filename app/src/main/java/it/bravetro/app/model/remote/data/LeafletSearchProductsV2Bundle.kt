/*
 * Pairs an idFlyer with an lsfId; lists of these fill the productList of the product search
 * request.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletSearchProductsV2Bundle(
    @JsonProperty(value = "idFlyer") val idFlyer: String? = null,
    @JsonProperty(value = "lsfId") val lsfId: String? = null,
)
