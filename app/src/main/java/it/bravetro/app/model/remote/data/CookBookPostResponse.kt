/*
 * Adds a nullable id to GenericResponse; Parcelize writes only the id, as it covers primary
 * constructor properties.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class CookBookPostResponse(
	@JsonProperty("id") val id: String? = null
) : GenericResponse()
