/*
 * Declares the tracking calls for the native notification detail screen: one when the screen is
 * shown and one when a link is tapped.
 */
package it.bravetro.app.view.notifications.trackings

import android.os.Bundle
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
sealed interface ANativeNotificationFragmentTrackingHelper : Parcelable {
    /**
     * Implementations need not receive communicationId or uniqueId, since both default to null.
     */
    fun trackState_VisualizzazioneDettaglioNotifica(
        savedInstanceState: Bundle?,
        notificationName: String,
        communicationId: String? = null,
        uniqueId: String? = null,
    )
    fun trackAction_Link_TapNotifica(
        notificationName: String,
        exitLink: String,
    )
}
