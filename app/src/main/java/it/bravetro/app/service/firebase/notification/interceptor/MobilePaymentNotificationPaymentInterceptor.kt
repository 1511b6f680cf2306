/*
 * Handles pushes that the Sparkling18Core push component classifies with a known type. In the
 * foreground, a transaction push carrying a transaction id goes straight to
 * MobilePaymentForegroundNotificationManager. Otherwise the message is handed to the core SDK to
 * display, with the app icon, an activity mapping for taps and a tracking listener. Separately, a
 * CHANGE_DEVICE push turns mobile payment off for the current user, even when notifications are
 * disabled.
 */
package it.bravetro.app.service.firebase.notification.interceptor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.dravitro.utils.NotificationInfo
import com.dravitro.utils.NotificationListener
import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.core.PushNotificationCore.GCM1APP8IntentType
import com.dravitro.wallet.core.PushNotificationCore.GCM1APP8IntentType.TRANSACTION
import it.bravetro.app.AppStateHandler
import it.bravetro.app.R
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.firebase.notification.interceptor.interfaces.INotificationInterceptor
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentTransactionInterceptorActivity
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class MobilePaymentNotificationPaymentInterceptor @Inject constructor(
    private val mobilePaymentProvider: MobilePaymentProvider,
    private val mobilePaymentForegroundNotificationManager: MobilePaymentForegroundNotificationManager,
    private val userRepository: UserRepository
) : INotificationInterceptor {

    companion object {
        private const val NOTIFICATION_PARAM_KEY_TRANSACTION_ID = "i"
    }

    /**
     * Tells the core SDK which activity a tapped push opens. Only TRANSACTION is mapped, so a
     * tapped transaction push opens ExternalMobilePaymentTransactionInterceptorActivity.
     */
    private val notificationIntentClassMap = mapOf(
        Pair(TRANSACTION, ExternalMobilePaymentTransactionInterceptorActivity::class.java)
        // Insert future intent class behaviours mapping from backoffice
    )

    override fun isValid(remoteMessage: RemoteMessage?): Boolean {
        val type =
            Sparkling18Core.coreManager.pushNotificationCore.getNotificationType(remoteMessage?.data)
        // A null message passes null data to the core SDK. Any type other than UNDEFINED,
        // including CHANGE_DEVICE, makes this interceptor claim the message.
        return type != GCM1APP8IntentType.UNDEFINED
    }


    /**
     * Silences lint's unchecked-result warning for the blocking calls in this method.
     */
    @SuppressLint("CheckResult")
    override fun intercept(context: Context, remoteMessage: RemoteMessage?) {
        if (remoteMessage != null) {

            if (AndroidUtils.isNotificationEnabled(context)) {
                // In-App notification management must not be relayed to the external core SDK
                val isInForegroundMode = AppStateHandler.isApplicationInForeground
                // True only for a TRANSACTION type whose data also has the transaction id key. A
                // transaction push without the key falls through to the core SDK even in the
                // foreground.
                val containsTransactionId =
                    Sparkling18Core.coreManager.pushNotificationCore
                        .getNotificationType(remoteMessage.data) == GCM1APP8IntentType.TRANSACTION &&
                            remoteMessage.data.containsKey(NOTIFICATION_PARAM_KEY_TRANSACTION_ID)

                // Consume in-app notification by propagating its transaction id
                if (isInForegroundMode && containsTransactionId) {
                    // Blocks the calling thread until the suspend propagation finishes, so the id
                    // is delivered before intercept returns. No system notification is shown in
                    // this branch.
                    runBlocking {
                        val transactionId = remoteMessage.data[NOTIFICATION_PARAM_KEY_TRANSACTION_ID]!!
                        mobilePaymentForegroundNotificationManager.propagatePaymentTransactionIdSuspend(
                            transactionId
                        )
                    }
                } else {
                    // Manage remote push notification
                    Sparkling18Core.coreManager.pushNotificationCore
                        .setNotificationIconResId(R.drawable.ic_push_notification)
                    // Copies the read-only map into a mutable HashMap typed with Any values before
                    // handing it to the core SDK.
                    val intentDispatcher: HashMap<GCM1APP8IntentType, Any> =
                        HashMap(notificationIntentClassMap)
                    Sparkling18Core.coreManager.pushNotificationCore
                        .setNotificationIntentDispatcher(intentDispatcher)
                    // The icon and dispatcher are set on the shared core component before this
                    // call, so the notification it builds uses them. The application context is
                    // passed instead of the given one.
                    Sparkling18Core.coreManager.pushNotificationCore.manageNotificationMessage(
                        context.applicationContext,
                        remoteMessage.data,
                        object : NotificationListener {
                            // Tap tracking uses the notification title, or an empty string when it
                            // has none.
                            override fun notificationTapped(notificationInfo: NotificationInfo) {
                                TrackingManager.MOBILE_PAYMENT.trackAction_MobilePaymentSwipeLeftNotificaPush(
                                    notificationInfo.title ?: ""
                                )
                            }
                        })
                }
            }

            /*
                If notification type is CHANGE_DEVICE, mobile payment
                is disabled for the current user.
             */
            if (GCM1APP8IntentType.CHANGE_DEVICE == Sparkling18Core.coreManager.pushNotificationCore
                    .getNotificationType(remoteMessage.data)
            ) {
                // Both calls block the calling thread. Any exception from fetching the user or
                // disabling mobile payment is logged and otherwise ignored.
                try {
                    val user: User = userRepository.getUserSingle().blockingGet()
                    mobilePaymentProvider.setMobilePaymentEnabledCompletable(user, false).blockingGet()
                } catch (e: Exception) {
                    Timber.d("An error occurred during MP disabling by push notification: ${e.message}")
                }
            }
        }
    }

}
