/*
 * Turns a notification bundle into the Intent to launch when the notification is opened. It picks
 * an INotificationAction implementation from the bundle's content type and asks that action for
 * its Intent.
 */
package it.bravetro.app.service.firebase.notification.action

import android.content.Context
import android.content.Intent
import it.bravetro.app.service.firebase.notification.action.impl.C1NotificationAction
import it.bravetro.app.service.firebase.notification.action.impl.C2NotificationAction
import it.bravetro.app.service.firebase.notification.action.impl.C3NotificationAction
import it.bravetro.app.service.firebase.notification.action.impl.DefaultNotificationAction
import it.bravetro.app.service.firebase.notification.action.interfaces.INotificationAction
import it.bravetro.app.service.firebase.notification.model.NotificationInfoBundle

object NotificationActionManager {

    fun getNotificationActionIntent(context: Context, bundle: NotificationInfoBundle): Intent {
        return createNotificationAction(bundle).getIntent(context)
    }

    /**
     * Matching is exact on the strings "C1", "C2" and "C3". Any other contentType, whatever its
     * casing, falls through to DefaultNotificationAction.
     */
    private fun createNotificationAction(bundle: NotificationInfoBundle): INotificationAction {
        return when (bundle.contentType) {
            "C1" -> C1NotificationAction(bundle)
            "C2" -> C2NotificationAction(bundle)
            "C3" -> C3NotificationAction(bundle)
            else -> DefaultNotificationAction(bundle)
        }
    }

}
