/*
 * Connects an activity's lifecycle and back button to the payment library. While registered, it
 * listens to the library's events and records in MobilePaymentProvider whether the current login
 * or registration has completed. onResume adds the listener and onPause or onDestroy removes it,
 * so the calls must follow the activity's lifecycle. manageBackPressed sends back presses to the
 * current NavigationFragment first.
 */
package it.bravetro.app.mobilepayment.view

import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import com.dravitro.utils.managers.events.Event
import com.dravitro.utils.managers.events.EventListener
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.managers.events.Events
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.view.extensions.getCurrentFragment
import javax.inject.Inject
import timber.log.Timber

class MobilePaymentActivityHelper @Inject constructor(
    private val mobilePaymentProvider: MobilePaymentProvider
) : EventListener {

    /**
     * Paired with onPause, so events are received only between resume and pause.
     */
    fun onResume() {
        Sparkling18.coreManager.eventManager.addListener(this)
    }

    fun onPause() {
        Sparkling18.coreManager.eventManager.removeListener(this)
    }

    fun onDestroy() {
        Sparkling18.coreManager.eventManager.removeListener(this)
    }

    fun manageBackPressed(activity: FragmentActivity) {
        // The activity is the lifecycle owner, so the callback is removed together with it.
        activity.onBackPressedDispatcher.addCallback(activity) {
            val done = onBackPressed(activity)
            // When the fragment doesn't handle back, this callback disables itself and
            // re-dispatches so the default handling runs. It is enabled again for later presses.
            if (!done) {
                this.isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                this.isEnabled = true
            }
        }
    }

    /**
     * Null or unrelated events change nothing. LOGIN_STARTED clears the completion flag and either
     * success event sets it, so the flag follows the latest login attempt.
     */
    override fun onEvent(event: Event?) {
        Timber.d("[!!!] MobilePay event: ${event?.name}")

        // An invalid session is only logged and does not change the flag.
        if (event?.`is`(Events.SESSION_INVALID.event) == true) {
            Timber.d("[!!!] MobilePay session expired")
        }

        if (event?.`is`(Events.LOGIN_STARTED.event) == true) {
            mobilePaymentProvider.isMobilePaymentCurrentRegistrationCompleted = false
        } else if (event?.`is`(Events.REGISTRATION_AND_LOGIN_SUCCESSFUL.event) == true
            || event?.`is`(Events.LOGIN_SUCCESSFUL.event) == true) {
            mobilePaymentProvider.isMobilePaymentCurrentRegistrationCompleted = true
        }
    }

    /**
     * Returns false when the current fragment is not a NavigationFragment, so manageBackPressed
     * falls back to the default handling.
     */
    private fun onBackPressed(activity: FragmentActivity): Boolean {
        val fragment = activity.getCurrentFragment() as? NavigationFragment<*, *>
        return fragment?.back() ?: false
    }
}
