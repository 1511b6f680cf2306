/*
 * Hosts the mobile payment settings navigation and handles two exits from it. A close ends the
 * activity with a MobilePaymentErrorBundle, which callers read through extractErrorFromResponse. A
 * PIN restore request swaps in SecureYourDeviceFragment on top of the settings. start launches the
 * activity through a result launcher when one is given, and through startActivity otherwise. The
 * class is a Hilt entry point, so it can take part in Hilt injection.
 */
package it.bravetro.app.view.mobilepayment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.dravitro.bravetro_plugin.gui.fragments.navigation.BravetroSettingsNavigationFragment
import com.dravitro.bravetro_plugin.gui.fragments.settings.BravetroRestorePinCodeSettingsFragment
import com.dravitro.utils.data.DataBundle
import dagger.hilt.android.AndroidEntryPoint
import it.bravetro.app.R
import it.bravetro.app.mobilepayment.listeners.SimpleMPFragmentListener
import it.bravetro.app.mobilepayment.model.MobilePaymentErrorBundle
import it.bravetro.app.view.extensions.finishWithCompletion
import it.bravetro.app.view.extensions.replaceFragment
import it.bravetro.app.view.mobilepayment.fragment.SecureYourDeviceFragment
import timber.log.Timber

/**
 * The onClose callback writes under this key, and extractErrorFromResponse reads it back. They
 * must stay identical.
 */
private const val RESPONSE_ERROR_BUNDLE = "response_error_bundle"


/**
 * Class that handles the settings screen flow
 *
 * Use the [start] method to start the activity
 *
 * The activity contains the mobile payment module BravetroSettingsNavigationFragment à la mobile payment
 * module
 *
 */
@AndroidEntryPoint
class ExternalMobilePaymentSettingsListActivity : Hilt_ExternalMobilePaymentSettingsListActivity() {
    companion object {
        /**
         * Only a launch through the launcher hands the finishing result back. A null launcher uses
         * startActivity, so no error bundle reaches the caller.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, ExternalMobilePaymentSettingsListActivity::class.java)

            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Returns null if the Intent is null, the extra is missing, or the extra has another type.
         * API 33 and above use the typed getter; older versions use a deprecated getter plus an
         * as? cast.
         */
        fun extractErrorFromResponse(data: Intent?): MobilePaymentErrorBundle? {
            return data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(RESPONSE_ERROR_BUNDLE, MobilePaymentErrorBundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>(RESPONSE_ERROR_BUNDLE) as? MobilePaymentErrorBundle
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_top_bar)

        // On recreation the fragment manager already holds the settings fragment, so it is added
        // only on first creation.
        if (savedInstanceState == null) {
            val settingsNavigationFragment = BravetroSettingsNavigationFragment.newInstance(
                object : SimpleMPFragmentListener() {
                    // Closing the settings converts the DataBundle into the error bundle and
                    // finishes the activity under the shared key.
                    override fun onClose(data: DataBundle) {
                        finishWithCompletion(RESPONSE_ERROR_BUNDLE to MobilePaymentErrorBundle.fromDataBundle(data))
                    }
                },
                object : BravetroRestorePinCodeSettingsFragment.OnFragmentInteractionListener {
                    // This second listener keeps PIN restoration inside this activity, without
                    // finishing it.
                    override fun onRestorePinCodeRequested() {
                        Timber.d("Pin code requested")
                        redirectToChangePin()
                    }
                }
            )
            replaceFragment(settingsNavigationFragment, "SettingsNavigationFragment")
        }
    }

    /**
     * Passes addToBackStack = true so the swap is recorded on the back stack. Pressing back can
     * then return to the settings navigation instead of leaving the activity.
     */
    private fun redirectToChangePin() {
        replaceFragment(
            frag = SecureYourDeviceFragment.newInstance(),
            tag = "SecureYourDeviceFragment",
            addToBackStack = true
        )
    }
}
