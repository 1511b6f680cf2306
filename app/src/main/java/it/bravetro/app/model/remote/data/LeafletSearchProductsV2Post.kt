/*
 * Groups the request and response bodies of one product search call under a shared marker
 * interface: the request sends flyer bundles, and the response returns products.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

interface LeafletSearchProductsV2Post {
    /**
     * gamificationPdf goes under the long header-style key because the annotation targets its
     * getter.
     */
    data class Request(
        @JsonProperty(value = "productList") val productList: List<LeafletSearchProductsV2Bundle>? = null,
        @get:JsonProperty(value = "x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e") val gamificationPdf: String? = null,
    ): LeafletSearchProductsV2Post

    data class Response(
        @JsonProperty(value = "products") val products: List<Product>? = null,
    ): GenericResponse(), LeafletSearchProductsV2Post
}
