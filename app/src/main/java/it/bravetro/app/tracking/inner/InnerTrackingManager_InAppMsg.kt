/*
 * Builds analytics payloads for push notification items and in-app messages and sends them through
 * TrackingManager. Two helpers build the base maps: one holds push notification details, the other
 * an in-app message's type and name. The gamification and link variants start from a fresh
 * HashMap, copy the base map in, then add their own keys, so each event gets its own map.
 */
package it.bravetro.app.tracking.inner

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.InAppMessagePersistencyType
import it.bravetro.app.tracking.bundle.NotificationType

import java.util.HashMap

object InnerTrackingManager_InAppMsg {

    /**
     * Unlike the other actions here, the payload is the push notification detail map, not an
     * in-app message map.
     */
    fun trackAction_TapItemSingoloMessaggio(
        notificationType: NotificationType?,
        notificationName: String,
        communicationId: String,
        uniqueId: String
    ) = TrackingManager.trackAction(
        "ITEM Messaggio",
        getMapDettaglioNotificaPush(notificationType, notificationName, communicationId, uniqueId)
    )

    fun trackState_VisualizzazioneDellaNotificaInAppMessage(
        persistencyType: InAppMessagePersistencyType,
        messageName: String
    ) = TrackingManager.trackState(
        "In app message",
        getMapTypeAndNameInAppMessage(persistencyType, messageName)
    )

    fun trackState_VisualizzazioneDellaNotificaGamificationInAppMessage(
        persistencyType: InAppMessagePersistencyType,
        messageName: String,
        currentWorld: String
    ) = TrackingManager.trackState(
        "In app message",
        HashMap<String, String>().also {
            it.putAll(getMapTypeAndNameInAppMessage(persistencyType, messageName))
            it["Numero Edizione"] = currentWorld
            // The initiative value is fixed; only the edition number changes, taken from
            // currentWorld.
            it["Iniziativa Sostenibilita"] = "Palio"
        }
    )

    fun trackAction_TapLinkMessaggio(
        persistencyType: InAppMessagePersistencyType,
        messageName: String,
        linkTitle: String
    ) = TrackingManager.trackAction(
        "ITEM Vai a pagina",
        HashMap<String, String>().also {
            it.putAll(getMapTypeAndNameInAppMessage(persistencyType, messageName))
            it["NomeLink"] = linkTitle
            it["evVaiAPagina"] = "1"
        }
    )

    /**
     * Reports the same action name and evVaiAPagina flag as trackAction_TapLinkMessaggio and
     * differs only by the extra edition key.
     */
    fun trackAction_TapLinkMessaggioGamification(
        persistencyType: InAppMessagePersistencyType,
        messageName: String,
        linkTitle: String,
        numeroEdizione: String
    ) = TrackingManager.trackAction(
        "ITEM Vai a pagina",
        HashMap<String, String>().also {
            it.putAll(getMapTypeAndNameInAppMessage(persistencyType, messageName))
            it["NomeLink"] = linkTitle
            it["evVaiAPagina"] = "1"
            it["Numero Edizione"] = numeroEdizione
        }
    )

    fun getMapDettaglioNotificaPush(
        notificationType: NotificationType?,
        notificationName: String,
        communicationId: String,
        uniqueId: String
    ): HashMap<String, String> = HashMap<String, String>().also {
        // A null type leaves TipologiaNotifica out of the map; the other three keys are always
        // written.
        notificationType?.let { type ->
            it["TipologiaNotifica"] = type.toString()
        }
        it["NomeNotifica"] = notificationName
        it["IDComunicazione"] = communicationId
        it["IDUnivoco"] = uniqueId
    }

    fun getMapTypeAndNameInAppMessage(
        persistencyType: InAppMessagePersistencyType,
        messageName: String
    ): HashMap<String, String> = HashMap<String, String>().also {
        // The type is stored as its toString text. A name of up to 100 characters passes
        // unchanged, while a 150-character name keeps its first 100.
        it["TipologiaMessage"] = persistencyType.toString()
        // Message name is capped at 100 characters
        it["NomeMessage"] = messageName.take(100)
    }
}
