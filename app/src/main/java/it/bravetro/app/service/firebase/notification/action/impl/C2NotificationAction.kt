/*
 * Builds the C2 notification Intent: an internal c2notification route carrying complementaryInfoId
 * as its id parameter, sent to MainActivity.
 */
package it.bravetro.app.service.firebase.notification.action.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import it.bravetro.app.service.firebase.notification.action.interfaces.INotificationAction
import it.bravetro.app.service.firebase.notification.model.NotificationInfoBundle
import it.bravetro.app.view.main.MainActivity

class C2NotificationAction(private val bundle: NotificationInfoBundle) : INotificationAction {

    override fun getIntent(context: Context): Intent {
        // The id is added as an encoded query parameter before applyParams adds the bundle data.
        val uri = Uri.parse("internal://route/c2notification").buildUpon()
            .appendQueryParameter("id", bundle.complementaryInfoId)
            .build()
        return MainActivity.createIntent(context, uri.applyParams(bundle))
    }

}
