/*
 * Records a tap that leads to online shopping from the store page. It starts from common action
 * data with empty flow fields, then adds the section, store ID, cooperative ID and exit URL before
 * sending.
 */
package it.bravetro.app.tracking.interfaces

import it.bravetro.app.tracking.TrackingManager

interface IHeyBravetroRedirectorTrackingHelper {
    fun trackAction_LinkSpesaOnline(idShop: String, idCooperative: String, url: String) {
        val trackingData = TrackingManager.createCommonActionTrackingData("", "", "")

        trackingData["Nome Sezione"] = "Scheda Negozio"
        trackingData["IDNegozio"] = idShop
        trackingData["IDCooperativa"] = idCooperative
        trackingData["Exit Link"] = url

        TrackingManager.trackAction("CTA Vai a spesa online", trackingData)
    }
}
