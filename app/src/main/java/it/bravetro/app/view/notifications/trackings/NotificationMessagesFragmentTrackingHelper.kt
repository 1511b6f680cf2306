/*
 * Tracks the notification messages list, sending a page view to TrackingManager.NOTIFICATION and a
 * single-message tap to TrackingManager.IN_APP_MSG. It implements Parcelable by hand and has no
 * fields of its own, so writing it to a parcel only calls GenericTrackingHelper.
 */
package it.bravetro.app.view.notifications.trackings

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.GenericTrackingHelper

class NotificationMessagesFragmentTrackingHelper() : GenericTrackingHelper() {
    fun trackState_VisualizzazionePaginaNotificheMessaggi(
        savedInstanceState: Bundle?,
    ) {
        TrackingManager.NOTIFICATION.trackState_VisualizzazionePaginaNotificheMessaggi()
    }

    fun trackAction_TapItemSingoloMessaggio(
        notificationName: String,
        communicationId: String,
        uniqueId: String,
    ) {
        // The first argument is always null, while the name and both ids are required non-null.
        TrackingManager.IN_APP_MSG.trackAction_TapItemSingoloMessaggio(
            null,
            notificationName,
            communicationId,
            uniqueId,
        )
    }

    /**
     * Ignores the parcel contents and builds a fresh instance through the no-argument constructor.
     */
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion by the name CREATOR when it restores the helper from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<NotificationMessagesFragmentTrackingHelper> {
        override fun createFromParcel(parcel: Parcel): NotificationMessagesFragmentTrackingHelper =
            NotificationMessagesFragmentTrackingHelper(parcel)

        override fun newArray(size: Int): Array<NotificationMessagesFragmentTrackingHelper?> = arrayOfNulls(size)
    }
}
