/*
 * Response carrying an optional social token, mapped from the JSON field socialToken.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

class SocialTokenPostResponse : GenericResponse() {
    @field:JsonProperty("socialToken")
    var socialToken: String? = null
}
