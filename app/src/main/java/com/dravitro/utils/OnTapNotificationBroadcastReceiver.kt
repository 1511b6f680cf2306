/*
 * Handles a notification tap broadcast: it logs the tap, passes the title and message extras to a
 * NotificationListener serialized into the intent, then starts the landing Intent attached as a
 * parcelable extra.
 */
package com.dravitro.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.dravitro.utils.debug.Log

class OnTapNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("1APP8_BUSINESS ${OnTapNotificationBroadcastReceiver::class.java}", "> Tap PushNotification")

        (intent.getSerializableExtra("com.dravitro.utils.BroadcastReceiverUtils.OnTapCallbackExtra") as? NotificationListener)
            ?.notificationTapped(
                NotificationInfo(
                    title = intent.getStringExtra("com.dravitro.utils.BroadcastReceiverUtils.NotificationTitleExtra"),
                    message = intent.getStringExtra("com.dravitro.utils.BroadcastReceiverUtils.NotificationMessageExtra")
                )
            )


        // Runs after the listener step whatever its outcome; a missing extra, or one that is not
        // an Intent, starts nothing.
        intent.getParcelableExtra<Parcelable>("com.dravitro.utils.BroadcastReceiverUtils.LandingActivityExtra")?.let { parcelable ->

            // Avvia l'activity di destinazione allegata alla notifica
            (parcelable as? Intent)?.apply {
                // A receiver's context is not an activity, so the new-task flag is needed to start
                // one; assigning replaces any flags the intent already had.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }

        }
    }
}
