/*
 * Jackson maps the JSON "wishlists" array into a nullable list of WishlistResponse.
 */
package it.bravetro.app.view.favoriteProducts

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without a value, wishlists defaults to null, not an empty list.
 */
data class FavoriteProductsGetResponse(
    @JsonProperty("wishlists")
    val wishlists: List<WishlistResponse>? = null
)
