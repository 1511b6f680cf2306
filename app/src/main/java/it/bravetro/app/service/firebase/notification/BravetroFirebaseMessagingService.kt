/*
 * Receives push messages and token refreshes and routes each to the matching handling. On a
 * message, the stored user's state is read inside an Rx single, and unless it equals
 * "TO_BE_VALIDATED" the message goes to the first interceptor in the list that accepts it. On a
 * non-empty new token, the token is registered with the backend through the user repository and
 * the mobile payment provider, and is also passed to Adjust. Each subscription is collected in one
 * CompositeDisposable created in onCreate, so onCreate has to run before either callback, as the
 * Service lifecycle provides.
 */
package it.bravetro.app.service.firebase.notification

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.bravetro.app.commons.rx.filterOnlySuccess
import it.bravetro.app.commons.rx.subscribeNoCallbacks
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.mobilepayment.model.MobilePaymentAuthBundle
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.managePushRegistration
import it.bravetro.app.service.firebase.notification.interceptor.AdjustNotificationInterceptor
import it.bravetro.app.service.firebase.notification.interceptor.DefaultNotificationInterceptor
import it.bravetro.app.service.firebase.notification.interceptor.MobilePaymentNotificationPaymentInterceptor
import it.bravetro.app.service.firebase.notification.interceptor.interfaces.INotificationInterceptor
import it.bravetro.app.tracking.AdjustTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

@AndroidEntryPoint
class BravetroFirebaseMessagingService : Hilt_BravetroFirebaseMessagingService() {

    @Inject
    lateinit var mobilePaymentInterceptor: MobilePaymentNotificationPaymentInterceptor

    @Inject
    lateinit var mobilePaymentProvider: MobilePaymentProvider

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Order decides priority, because dispatch takes only the first interceptor whose isValid
     * accepts the message. The default interceptor sits last, so it is consulted only when the
     * others decline.
     */
    private lateinit var interceptors: List<INotificationInterceptor>
    private lateinit var disposables: CompositeDisposable

    override fun onCreate() {
        super.onCreate()
        // Built after super.onCreate() because Hilt injects the lateinit fields there. Reading
        // mobilePaymentInterceptor any earlier would throw UninitializedPropertyAccessException.
        interceptors = listOf(mobilePaymentInterceptor, AdjustNotificationInterceptor(), DefaultNotificationInterceptor())
        disposables = CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // An empty token is ignored completely, so neither the server nor Adjust receives it.
        if (token.isNotEmpty()) {
            sendRegistrationToServer(token)
            // Runs right away, without waiting for the asynchronous server registration started on
            // the line above.
            AdjustTrackingHelper.setPushToken(applicationContext, token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("remoteMessage received: $remoteMessage")
        // A missing user gives a null state, and null compared with "TO_BE_VALIDATED" is false. So
        // with no stored user the message is still dispatched.
        val disposable = rxSingle {
                userRepository.getUserSync()?.state == "TO_BE_VALIDATED"
            }.filterOnlySuccess().subscribe { toBeValidated ->
            if (toBeValidated.not()) {
                // Only one interceptor handles the message. If none accepts it, the safe call
                // skips intercept and nothing happens.
                interceptors
                    .firstOrNull { it.isValid(remoteMessage) }
                    ?.intercept(this, remoteMessage)
            } else {
                Timber.d("remoteMessage skipped :: user state is TO_BE_VALIDATED\n${remoteMessage.data}")
            }
        }
        disposables.add(disposable)
    }

    private fun sendRegistrationToServer(token: String) {
        // A failed user lookup is replaced by an empty User(), so the token is still registered.
        // The chain runs on a new thread, and its outcome is not observed.
        disposables.add(
            userRepository.getUserSingle()
                .onErrorReturnItem(User())
                .managePushRegistration(token)
                .flatMapCompletable { mobilePaymentProvider.performMobilePaymentUpdateTokenCompletable(MobilePaymentAuthBundle(token, it)) }
                .filterOnlySuccess()
                .subscribeOn(Schedulers.newThread())
                .subscribeNoCallbacks()
        )
    }
}
