/*
 * Pairs a phase name with a step number, both optional in JSON.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class CookBookDigitalPhase(
    @JsonProperty("phase")
    var phase: String?,

    @JsonProperty("step")
    var step: Int?,
)
