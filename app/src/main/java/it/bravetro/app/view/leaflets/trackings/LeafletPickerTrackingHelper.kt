/*
 * Sends the share-leaflet item action by adding shop, cooperative and leaflet IDs to the common
 * action data and passing it to TrackingManager.
 */
package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.tracking.TrackingManager

class LeafletPickerTrackingHelper {

    fun trackAction_ItemCondividiVolantino(idShop: String, cooperative: Cooperative?, idLeaflet: String) {
        // All three common fields are left as empty strings for this event.
        val data = TrackingManager.createCommonActionTrackingData("", "", "")

        data["IDNegozio"] = idShop
        // A null cooperative is sent as an empty string, not omitted.
        data["IDCooperativa"] = cooperative?.code ?: ""
        data["IDVolantino"] = idLeaflet

        TrackingManager.trackAction("ITEM Condividi volantino", data)
    }

}
