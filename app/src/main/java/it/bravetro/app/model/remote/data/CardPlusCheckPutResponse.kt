/*
 * Response to the card check PUT: two nullable flags on top of GenericResponse, left null when the
 * JSON omits them.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardPlusCheckPutResponse constructor(
    @JsonProperty("bravetroCard") var bravetroCard: Boolean? = null,
    @JsonProperty("updatable") var updatable: Boolean? = null
) : GenericResponse()
