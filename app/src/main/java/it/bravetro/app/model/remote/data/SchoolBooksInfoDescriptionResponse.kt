/*
 * Maps the JSON "text" field into description, on top of GenericResponse.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class SchoolBooksInfoDescriptionResponse(
    @JsonProperty("text") var description: String? = null
): GenericResponse()
