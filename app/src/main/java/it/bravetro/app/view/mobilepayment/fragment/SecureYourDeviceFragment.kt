/*
 * Hosts the BravetroPay secure-your-device Compose destination in a Hilt-injected fragment. When
 * the destination reports a status, the fragment loads the current user and passes that user and
 * the status to the mobile payment provider. It waits for that call to finish, then closes the
 * host activity.
 */
package it.bravetro.app.view.mobilepayment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.compose.content

import dagger.hilt.android.AndroidEntryPoint

import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.view.mobilepayment.destination.BravetroPaySecureYourDeviceDestination

import javax.inject.Inject

import kotlinx.coroutines.rx2.await

@AndroidEntryPoint
class SecureYourDeviceFragment : Hilt_SecureYourDeviceFragment() {

    companion object {
        const val TAG = "SecureYourDeviceFragment"

        fun newInstance() = SecureYourDeviceFragment()
    }

    /**
     * Hilt fills both fields when the fragment attaches, before onCreateView runs, so the callback
     * can read them.
     */
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var mobilePaymentProvider: MobilePaymentProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            BravetroPaySecureYourDeviceDestination { status, authenticated ->
                // Failures are ignored: the activity is closed either way
                runCatching {
                    // The non-null assertion throws when the result has no data, and runCatching
                    // catches it, so the provider call is skipped.
                    val user = userRepository.getUserResultSuspend().data!!
                    // await suspends until the Rx completable completes or fails, so the activity
                    // closes only after that.
                    mobilePaymentProvider.setMobilePaymentEnabledCompletable(user, status).await()
                }
                requireActivity().finish()
            }
        }
    }
}
