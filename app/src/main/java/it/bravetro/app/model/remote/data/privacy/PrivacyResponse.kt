/*
 * Adds two privacy payloads to GenericResponse: a list under allUsersPrivacy and a single item
 * under singleUserPrivacy, each null until the JSON sets it.
 */
package it.bravetro.app.model.remote.data.privacy

import com.fasterxml.jackson.annotation.JsonProperty
import it.bravetro.app.model.remote.data.GenericResponse

class PrivacyResponse : GenericResponse() {
    @JsonProperty("allUsersPrivacy")
    var allUsersPrivacy: List<PrivacyItemResponse>? = null

    @JsonProperty("singleUserPrivacy")
    var singleUserPrivacy: PrivacyItemResponse? = null
}
