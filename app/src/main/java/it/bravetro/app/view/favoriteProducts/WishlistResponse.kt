/*
 * Holds a wishlist read by Jackson from JSON keys; every field may be missing, leaving null, while
 * default falls back to false.
 */
package it.bravetro.app.view.favoriteProducts

import com.fasterxml.jackson.annotation.JsonProperty

data class WishlistResponse(
    @JsonProperty("entries")
    val entries: List<WishlistEntryResponse>? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("wishlistId")
    val wishlistId: String? = null,
    @JsonProperty("default")
    val default: Boolean? = false
)
