/*
 * Contract for turning a notification bundle into the Intent opened on tap. It also provides a
 * shared helper that appends campaign and analytics query parameters to a Uri, so implementations
 * build deep links the same way.
 */
package it.bravetro.app.service.firebase.notification.action.interfaces

import android.content.Context
import android.content.Intent
import android.net.Uri
import it.bravetro.app.service.firebase.notification.constants.NotificationAnalyticsConstants.PARAM_NOTIFICATION_EXIT_LINK
import it.bravetro.app.service.firebase.notification.constants.NotificationAnalyticsConstants.PARAM_NOTIFICATION_IS_RICH
import it.bravetro.app.service.firebase.notification.constants.NotificationAnalyticsConstants.PARAM_NOTIFICATION_NAME
import it.bravetro.app.service.firebase.notification.constants.NotificationCampaignConstants.PARAM_DELIVER_ID
import it.bravetro.app.service.firebase.notification.constants.NotificationCampaignConstants.PARAM_MESSAGE_ID
import it.bravetro.app.service.firebase.notification.model.NotificationInfoBundle

interface INotificationAction {
    /**
     * Each implementation picks the target screen; the default one ignores the bundle and always
     * returns the main activity Intent.
     */
    fun getIntent(context: Context): Intent

    /* Applies the following params to a given Uri:
            - _mId
            - _dId
            - notification_is_rich
            - notification_name
            - notification_exit_link
       The returned Uri must be formatted in the correct way to be parsed
    */
    fun Uri.applyParams(bundle: NotificationInfoBundle): Uri {
        // Works on a copy built from this Uri and appends all five keys on every call, in order. A
        // null title or web view URL becomes an empty value; for example, with isRich false and
        // neither set, the query ends
        // notification_is_rich=false&notification_name=&notification_exit_link=.
        return this.buildUpon()
                .appendQueryParameter(PARAM_MESSAGE_ID, bundle.messageId)
                .appendQueryParameter(PARAM_DELIVER_ID, bundle.deliverId)
                .appendQueryParameter(PARAM_NOTIFICATION_IS_RICH, bundle.isRich.toString())
                .appendQueryParameter(PARAM_NOTIFICATION_NAME, bundle.title ?: "")
                .appendQueryParameter(PARAM_NOTIFICATION_EXIT_LINK, bundle.webViewUrl ?: "")
                .build()
    }
}
