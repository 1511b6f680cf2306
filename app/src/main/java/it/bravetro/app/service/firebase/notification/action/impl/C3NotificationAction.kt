/*
 * Builds the C3 notification Intent, which opens MainActivity on an internal route carrying the
 * web view address.
 */
package it.bravetro.app.service.firebase.notification.action.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import it.bravetro.app.service.firebase.notification.action.interfaces.INotificationAction
import it.bravetro.app.service.firebase.notification.model.NotificationInfoBundle
import it.bravetro.app.view.main.MainActivity

class C3NotificationAction(private val bundle: NotificationInfoBundle) : INotificationAction {

    override fun getIntent(context: Context): Intent {
        // appendQueryParameter percent-encodes the value, so the web URL's own "?", "&" and "/"
        // cannot break the outer Uri.
        val uri = Uri.parse("internal://route/c3notification").buildUpon()
            .appendQueryParameter("url", bundle.webViewUrl)
            .build()
        return MainActivity.createIntent(context, uri.applyParams(bundle))
    }

}
