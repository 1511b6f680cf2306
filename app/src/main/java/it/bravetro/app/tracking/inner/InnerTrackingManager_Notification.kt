/*
 * Builds analytics events for the notifications page, push-notification taps, message details and
 * deep-link openings, and sends them to TrackingManager as actions or states. The push-related
 * methods share getMapNotificaPush, which turns a rich flag, a name and an optional exit link into
 * a new map. The detail-view method then adds optional IDs to that map before sending it.
 */
package it.bravetro.app.tracking.inner

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.NotificationType

object InnerTrackingManager_Notification {
    fun trackAction_ItemNotifiche() {
        TrackingManager.trackAction("ITEM Notifiche")
    }

    fun trackState_VisualizzazionePaginaNotificheMessaggi() {
        TrackingManager.trackState("Notifiche e messaggi")
    }

    /**
     * isRich is non-null here, so TipologiaNotifica is always present in this event's map.
     */
    fun trackAction_TapSuNotificaPush(isRich: Boolean, notificationName: String, exitLink: String?) {
        TrackingManager.trackAction(
            "TAP Notifica push",
            getMapNotificaPush(if (isRich) NotificationType.RICH else NotificationType.BASIC, notificationName, "Exit Link", exitLink)
        )
    }

    fun trackState_VisualizzazioneDettaglioMessagioNotifica(
        isRich: Boolean?,
        notificationName: String,
        exitLink: String?,
        communicationId: String? = null,
        uniqueId: String? = null
    ) {
        // A null isRich gives a null type, so the map leaves out TipologiaNotifica instead of
        // defaulting to BASIC.
        val mapNotificaPush = getMapNotificaPush(
            if (isRich == null) null else if (isRich) NotificationType.RICH else NotificationType.BASIC,
            notificationName,
            "Exit Link",
            exitLink
        )

        // Each ID key is added only when its value is non-null. The map is a new HashMap on every
        // call, so these writes never reach another event.
        communicationId?.let {
            mapNotificaPush["IDComunicazione"] = communicationId
        }
        uniqueId?.let {
            mapNotificaPush["IDUnivoco"] = uniqueId
        }

        TrackingManager.trackState("Dettaglio notifica", mapNotificaPush)
    }

    fun trackAction_Link_TapNotifica(isRich: Boolean?, notificationName: String, exitLink: String) {
        TrackingManager.trackAction(
            "CTA Link",
            getMapNotificaPush(
                if (isRich == null) null else if (isRich) NotificationType.RICH else NotificationType.BASIC,
                notificationName,
                "Exit Link",
                exitLink
            )
        )
    }

    /**
     * Unlike the notification methods, this starts from TrackingManager's common data and stores
     * the raw UTM string under Codice Tracciamento.
     */
    fun trackAction_AperturaDeepLink(utmParameters: String) {
        val trackingData = TrackingManager.createCommonTrackingData()
        trackingData["Codice Tracciamento"] = utmParameters

        TrackingManager.trackAction("Apertura Deep Link", trackingData)
    }

    /**
     * Returns a new map on every call, and the type is written with type.toString(). A null type
     * or a null exitLinkValue drops that key entirely. For example, (RICH, "promo", "Exit Link",
     * null) yields only TipologiaNotifica and NomeNotifica.
     */
    private fun getMapNotificaPush(type: NotificationType?, name: String, exitLinkKey: String, exitLinkValue: String?): HashMap<String, String> {
        val mapGet = HashMap<String, String>()

        type?.let {
            mapGet["TipologiaNotifica"] = type.toString()
        }

        mapGet["NomeNotifica"] = name

        exitLinkValue?.let {
            mapGet[exitLinkKey] = exitLinkValue
        }

        return mapGet
    }
}
