/*
 * Defines the JSON bodies for sending a list of favourite leaflet products and for reading back
 * one outcome entry per product, mapped by Jackson through the JsonProperty names. Every field is
 * nullable with a null default, so keys missing from the JSON stay null.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

interface LeafletFavoriteProductsPost {

    data class Request(
        @JsonProperty("products")  val products: List<LeafletFavoriteProductLSFInfo>? = null,
        // serialized under the security token key
        @get:JsonProperty("x-security-api-token-YOUR_PRIVATE_KEY")
        val gamificationPdf: String? = null) : LeafletFavoriteProductsPost

    /**
     * Inherits from GenericResponse, so any fields shared by other responses come from there
     * alongside result.
     */
    data class Response (
        @JsonProperty("result") val result: List<ResponseItem>? =  null
    ) : GenericResponse(), LeafletFavoriteProductsPost

    /**
     * Not a subtype of the interface, so it is used only as an element of Response.result.
     */
    data class ResponseItem(
        @JsonProperty("anacanId") val anacanId: String? = null,
        @JsonProperty("risultato") val risultato: String? = null,
        @JsonProperty("lsfid") val lsfid: String? = null,
        @JsonProperty("azione") val azione: String? = null,
        @JsonProperty("idProdottoNegozioUtente") val idProdottoNegozioUtente: String? = null
    )

}
