/*
 * Jackson-mapped pair of an optional code and name, both null when absent.
 */
package it.bravetro.app.view.favoriteProducts

import com.fasterxml.jackson.annotation.JsonProperty

data class FavoriteProductResponse(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("name") val name: String? = null
)
