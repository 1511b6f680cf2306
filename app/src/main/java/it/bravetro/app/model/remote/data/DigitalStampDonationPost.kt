/*
 * Defines the JSON request body for donating digital stamp points, which Jackson serializes from
 * the Request fields under the names given in their annotations.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request is the only type shown that implements this interface.
 */
interface DigitalStampDonationPost {
	
	/**
	 * Every field except gamificationPdf must be passed; gamificationPdf defaults to null, and its
	 * JSON name comes from the annotation on its getter, not from the property name.
	 */
	data class Request(
		@JsonProperty("collection") val collection: String,
		@JsonProperty("points") val points: String,
		@JsonProperty("fidelityCardTarget") val fidelityCardTarget: String,
		@JsonProperty("userAgent") val userAgent: String,
		@JsonProperty("ip") val ip: String,
		@JsonProperty("timestamp") val timestamp: String,
		@JsonProperty("origin") val origin: String,
		@get:JsonProperty("x-security-api-token-72088b2a-1c0c-4e3c-bc86-0620752e9a1e") val gamificationPdf: String? = null
	) : DigitalStampDonationPost
	
}
