/*
 * Models a server response, read by Jackson, holding community and per-user credit lists plus a
 * timestamp. Every field defaults to null, so a missing JSON key leaves it null.
 */
package it.bravetro.app.model.remote.data.sustainability

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class SustainabilityCreditsGetResponse(
        @JsonProperty("sustainabilityCommunityCredits") val sustainabilityCommunityCredits: List<SustainabilityCreditsInfo>? = null,
        @JsonProperty("sustainabilityUserCredits") val sustainabilityUserCredits: List<SustainabilityCreditsInfo>? = null,
        @JsonProperty("fiveMlnThresholdTimestamp") val fiveMlnThresholdTimestamp: Long? = null
) : GenericResponse() {

    /**
     * Each entry pairs a credit count with an initiative code, and either may be null.
     */
    data class SustainabilityCreditsInfo(
            @JsonProperty("credits") val credits: Long? = null,
            @JsonProperty("sustainabilityInitiativeCode") val sustainabilityInitiativeCode: String? = null
    ) : GenericResponse()
}
