/*
 * Jackson-mapped payload pairing a device id with a list of ProximityItemRequest shop entries.
 */
package it.bravetro.app.model.remote.data

import com.fasterxml.jackson.annotation.JsonProperty

data class ProximityNotificationRequest(

   @JsonProperty("deviceId") var deviceId: String,
    @JsonProperty("shopList") var shopList: List<ProximityItemRequest>

)
