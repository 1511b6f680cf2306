/*
 * Claims pushes whose data the Adjust SDK recognizes as its uninstall-detection payload, and shows
 * nothing for them.
 */
package it.bravetro.app.service.firebase.notification.interceptor

import android.content.Context
import com.adjust.sdk.Util
import com.google.firebase.messaging.RemoteMessage
import it.bravetro.app.service.firebase.notification.interceptor.interfaces.INotificationInterceptor

class AdjustNotificationInterceptor : INotificationInterceptor {
    override fun intercept(context: Context, remoteMessage: RemoteMessage?) {
        // intentionally empty, the notification is consumed by the adjust library
    }

    override fun isValid(remoteMessage: RemoteMessage?): Boolean {
        // A null message, null data or an empty data map each yields false before the SDK check
        // runs.
        return remoteMessage
            ?.data
            ?.ifEmpty { null }
            ?.let {
                Util.isAdjustUninstallDetectionPayload(it)
            } ?: false
    }
}
