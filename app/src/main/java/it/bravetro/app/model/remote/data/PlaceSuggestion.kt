/*
 * Pairs a place identifier with its name; neither can be null.
 */
package it.bravetro.app.model.remote.data

data class PlaceSuggestion(
	val placeId: String,
	val placeName: String
)
