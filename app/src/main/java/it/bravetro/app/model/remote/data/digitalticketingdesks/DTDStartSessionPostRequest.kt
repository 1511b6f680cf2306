/*
 * Request body for starting a session, serialized by Jackson under the keys shown.
 */
package it.bravetro.app.model.remote.data.digitalticketingdesks

import com.fasterxml.jackson.annotation.JsonProperty

data class DTDStartSessionPostRequest(
    @JsonProperty("anacanId") val anacanId: String?,
    @JsonProperty("pushToken") val pushToken: String?,
    @JsonProperty("so") val so: String = "android"
)
