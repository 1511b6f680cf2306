/*
 * Fallback action for a bundle without a usable action. It logs the bundle at debug level and
 * opens the main screen through MainActivity.createIntent, ignoring the bundle's contents.
 */
package it.bravetro.app.service.firebase.notification.action.impl

import android.content.Context
import android.content.Intent
import it.bravetro.app.service.firebase.notification.action.interfaces.INotificationAction
import it.bravetro.app.service.firebase.notification.model.NotificationInfoBundle
import it.bravetro.app.view.main.MainActivity
import timber.log.Timber

/**
 * Implementation of INotificationAction used as fallback when the bundle has no proper action
 */
class DefaultNotificationAction(
        val bundle: NotificationInfoBundle
) : INotificationAction {
    override fun getIntent(context: Context): Intent {
        Timber.d("Not proper NotificationInfoBundle arrived: $bundle")
        return MainActivity.createIntent(context)
    }
}
