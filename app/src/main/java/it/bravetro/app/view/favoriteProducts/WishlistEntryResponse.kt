/*
 * Wishlist entry read by Jackson from JSON keys named like its fields; constructor defaults leave
 * each field null except active, which starts as true.
 */
package it.bravetro.app.view.favoriteProducts

import com.fasterxml.jackson.annotation.JsonProperty

data class WishlistEntryResponse(
    @JsonProperty("product") val product: FavoriteProductResponse? = null,
    @JsonProperty("addedDate") val addedDate: Long? = null,
    @JsonProperty("desired") val desired: Long? = null,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
    @JsonProperty("active") val active: Boolean? = true,
)
