/*
 * Sealed type whose Response variant maps the JSON "pdvList" array to strings.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

sealed interface DigitalStampAnacanGet {
    data class Response(
        @JsonProperty("pdvList") val pdvList: List<String>? = null,
    ) : DigitalStampAnacanGet
}
