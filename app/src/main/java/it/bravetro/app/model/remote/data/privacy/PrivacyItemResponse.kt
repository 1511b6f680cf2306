/*
 * Groups privacy entries and cooperative texts alongside a userTypology string, and is nested by
 * PrivacyResponse.
 */
package it.bravetro.app.model.remote.data.privacy

import com.fasterxml.jackson.annotation.JsonProperty

class PrivacyItemResponse {

    /**
     * Read from the JSON key cooperativeList, not privacyCooperativeList.
     */
    @JsonProperty("cooperativeList")
    var privacyCooperativeList: List<PrivacyCooperative>? = null

    @JsonProperty("privacyList")
    var privacyList: List<Privacy>? = null

    @JsonProperty("userTypology")
    var userTypology: String? = null

}
