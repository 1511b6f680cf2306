/*
 * Response body that holds the travel wishlists read from the travelWishlists JSON property.
 */
package it.bravetro.app.view.travel

import com.fasterxml.jackson.annotation.JsonProperty

data class TravelFavoritesGetResponse(
    @JsonProperty("travelWishlists") val travelWishlists: List<TravelFavoriteResponse>? = null
)
