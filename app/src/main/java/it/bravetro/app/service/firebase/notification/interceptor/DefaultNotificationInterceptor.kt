/*
 * Shows a system notification for any message it receives. The message data is parsed into a
 * NotificationInfoBundle, the tap Intent comes from NotificationActionManager, and the result is
 * posted on a single channel and then reported to CampaignClassic as received. Notification ids
 * come from a counter shared by all instances and persisted in preferences after each increment,
 * so ids keep growing across process restarts.
 */
package it.bravetro.app.service.firebase.notification.interceptor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.adobe.marketing.mobile.CampaignClassic
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import it.bravetro.app.R
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.service.firebase.notification.action.NotificationActionManager
import it.bravetro.app.service.firebase.notification.constants.NotificationCampaignConstants.PARAM_DELIVER_ID
import it.bravetro.app.service.firebase.notification.constants.NotificationCampaignConstants.PARAM_MESSAGE_ID
import it.bravetro.app.service.firebase.notification.interceptor.interfaces.INotificationInterceptor
import it.bravetro.app.service.firebase.notification.model.NotificationInfoBundle
import it.bravetro.app.utils.AndroidUtils
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Implementation of INotificationInterceptor used as fallback, valid for every message
 */
class DefaultNotificationInterceptor : INotificationInterceptor {

    companion object {
        private const val channelId = "it.bravetro.mobileapp"

        /**
         * Seeded once, when the companion initializes, from the last persisted id. It is atomic so
         * concurrent deliveries never take the same id.
         */
        private val notificationId: AtomicInteger =
            AtomicInteger(KeyPreferences.prefs.getInteger("pref_last_notification_id_int").get())
    }

    override fun isValid(remoteMessage: RemoteMessage?): Boolean {
        // Accepts every message, including a null one.
        return true
    }

    override fun intercept(context: Context, remoteMessage: RemoteMessage?) {
        // When notifications are disabled, nothing is shown and nothing is tracked as received.
        if (!AndroidUtils.isNotificationEnabled(context)) {
            Timber.d("DefaultNotificationInterceptor skipped, push notifications are disabled")
            return
        }
        remoteMessage?.let { message ->
            val bundle = NotificationInfoBundle.from(message.data ?: mutableMapOf())
            showMsgNotification(context, bundle)
        } ?: run {
            Timber.d("Push arrived null remoteMessage information, UI notification not showed")
        }
    }

    private fun showMsgNotification(context: Context, bundle: NotificationInfoBundle) {
        Timber.d("Push message - From: %s", bundle)
        // Creating the channel on every display is harmless, because Android treats a repeated
        // create for an existing id as an update of its name and description. The channel must
        // exist before notify is called.
        initChannels(context)
        val intent = NotificationActionManager.getNotificationActionIntent(context, bundle)
        // One-shot, so the tap Intent fires once; immutable, so the system cannot fill in or alter
        // it.
        val pendingIntent =
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val hasImage = !bundle.imageUrl.isNullOrEmpty()
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setContentTitle(bundle.title ?: "")
        // With an image, the description is plain content text, because the picture style set
        // below takes the expanded view. Without one, the description goes in a big-text style so
        // long text can expand.
        if (hasImage) {
            notificationBuilder.setContentText(bundle.description ?: "")
        } else {
            val style = NotificationCompat.BigTextStyle()
                .bigText(bundle.description)
            notificationBuilder.setStyle(style)
        }
        notificationBuilder.setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        // In order to display an image in the notification
        if (hasImage) {
            // The download runs on the calling thread; if it fails, the bitmap is null and the
            // big-picture style is still applied.
            val bitmap: Bitmap? = getBitmapFromUrl(bundle.imageUrl ?: "")
            val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
            notificationBuilder.setStyle(style)
        }
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id allows you to update the notification later on.
        val id = getId()
        notificationManager.notify(id, notificationBuilder.build())
        // After notification has been displayed, call method to track as displayed notification
        trackReceivedNotification(bundle)
    }

    private fun initChannels(context: Context) {
        val name = context.getString(R.string.app_name)
        val descriptionText = context.getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance).apply {
            description = descriptionText
        }
        val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }


    /**
     * Increments the shared counter and writes the new value back. For example, a stored 41 gives
     * this notification id 42 and stores 42, so later notifications do not replace this one.
     */
    private fun getId(): Int {
        val notificationId = notificationId.incrementAndGet()
        KeyPreferences.prefs.getInteger("pref_last_notification_id_int").set(notificationId)
        return notificationId
    }


    /**
     * Picasso's get call loads the trimmed URL synchronously and throws on any failure;
     * runCatching turns that into a logged null.
     */
    private fun getBitmapFromUrl(imageUrl: String): Bitmap? = runCatching {
        Picasso.get()
            .load(imageUrl.trim())
            .get()
    }.getOrElse {
        Timber.d(it)
        null // return null bitmap
    }

    /**
     * Tracks the received notification on Adobe Campaign.
     */
    private fun trackReceivedNotification(bundle: NotificationInfoBundle) {
        // Missing message or delivery ids are sent as empty strings rather than dropped.
        val params = mapOf(
            PARAM_MESSAGE_ID to (bundle.messageId ?: ""),
            PARAM_DELIVER_ID to (bundle.deliverId ?: "")
        )
        CampaignClassic.trackNotificationReceive(params)
    }

}
