/*
 * Groups the JSON request and response shapes for deleting favorite products under one marker
 * interface. The request carries LeafletFavoriteProductLSFInfo entries, and the response returns a
 * list of per-product results.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Interface that contains all the utility POJO used by api that deletes favorite products
 */
interface LeafletFavoriteProductsDelete {

    /**
     * The get: target puts the second JSON name on the getter, so serialization writes
     * gamificationPdf under that key.
     */
    data class Request(

        @JsonProperty("products")
        val products: List<LeafletFavoriteProductLSFInfo>? = null,

        @get:JsonProperty("x-security-api-token-PLACEHOLDER")
        val gamificationPdf: String? = null

    ) : LeafletFavoriteProductsDelete

    data class ResponseItem(

        @JsonProperty("anacanId")
        val anacanId: String? = null,

        @JsonProperty("risultato")
        val risultato: String? = null,

        @JsonProperty("lsfid")
        val lsfid: String? = null,

        @JsonProperty("azione")
        val azione: String? = null,

        @JsonProperty("idProdottoNegozioUtente")
        val idProdottoNegozioUtente: String? = null

    )

    /**
     * Both the list and its items are nullable, so callers must handle null entries.
     */
    data class Response(

        @JsonProperty("result")
        val result: List<ResponseItem?>? = null

    ) : GenericResponse(),
        LeafletFavoriteProductsDelete
}
