/*
 * Defines the JSON request for fetching favourite leaflet products and the response that returns
 * them. The response reuses LeafletFavoriteProductLSFInfo, the element type that
 * LeafletFavoriteProductsPost sends.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

interface LeafletFavoriteProductsRetrievePost {

    data class Request(
            @JsonProperty("anacanId") val anacanId: String? = null,
            @JsonProperty("idFlyer") val idFlyer: String? = null,
            // serialized under the security token key
            @get:JsonProperty("x-security-api-token-YOUR_PRIVATE_KEY")
            val gamificationPdf: String? = null) : LeafletFavoriteProductsRetrievePost


    /**
     * itemsFound is read independently of items, so callers should not assume it equals the list
     * size or that either is present.
     */
    data class Response (
        @JsonProperty("itemsFound") val itemsFound: Int? = null,
        @JsonProperty("items") val items: List<LeafletFavoriteProductLSFInfo>? = null
            ) : GenericResponse(), LeafletFavoriteProductsRetrievePost
}
