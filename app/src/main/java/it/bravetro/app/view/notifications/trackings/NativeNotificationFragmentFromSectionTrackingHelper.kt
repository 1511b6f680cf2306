/*
 * Stateless singleton that sends the same detail-view and link-tap events to
 * TrackingManager.NOTIFICATION as the push variant. It differs only in passing null where the push
 * variant passes its isRich flag.
 */
package it.bravetro.app.view.notifications.trackings

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data object NativeNotificationFragmentFromSectionTrackingHelper : ANativeNotificationFragmentTrackingHelper {
    override fun trackState_VisualizzazioneDettaglioNotifica(
        savedInstanceState: Bundle?,
        notificationName: String,
        communicationId: String?,
        uniqueId: String?,
    ) {
        // The first and third arguments are null, so only the name and the two ids carry data.
        TrackingManager.NOTIFICATION.trackState_VisualizzazioneDettaglioMessagioNotifica(
            null,
            notificationName,
            null,
            communicationId,
            uniqueId,
        )
    }

    override fun trackAction_Link_TapNotifica(
        notificationName: String,
        exitLink: String,
    ) {
        // The first argument is null here too, so taps carry no rich flag.
        TrackingManager.NOTIFICATION.trackAction_Link_TapNotifica(
            null,
            notificationName,
            exitLink,
        )
    }
}
