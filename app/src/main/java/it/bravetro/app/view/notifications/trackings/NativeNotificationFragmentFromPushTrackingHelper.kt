/*
 * Forwards detail-view and link-tap events to TrackingManager.NOTIFICATION, adding the isRich flag
 * set at construction. Being Parcelable and Serializable, the helper can be stored in a Bundle
 * along with that flag.
 */
package it.bravetro.app.view.notifications.trackings

import android.os.Bundle

import it.bravetro.app.tracking.TrackingManager

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class NativeNotificationFragmentFromPushTrackingHelper(
    private val isRich: Boolean,
) : ANativeNotificationFragmentTrackingHelper {
    override fun trackState_VisualizzazioneDettaglioNotifica(
        savedInstanceState: Bundle?,
        notificationName: String,
        communicationId: String?,
        uniqueId: String?,
    ) {
        // isRich fills the first argument and the third is always null.
        TrackingManager.NOTIFICATION.trackState_VisualizzazioneDettaglioMessagioNotifica(
            isRich,
            notificationName,
            null,
            communicationId,
            uniqueId,
        )
    }

    /**
     * Sends isRich with the notification name and the exit link.
     */
    override fun trackAction_Link_TapNotifica(
        notificationName: String,
        exitLink: String,
    ) {
        TrackingManager.NOTIFICATION.trackAction_Link_TapNotifica(
            isRich,
            notificationName,
            exitLink,
        )
    }
}
