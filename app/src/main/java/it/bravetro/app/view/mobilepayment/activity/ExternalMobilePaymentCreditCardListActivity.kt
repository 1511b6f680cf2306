/*
 * Shows the user's credit card list by hosting the mobile payment wallet in its NORMAL start mode,
 * and ends when the wallet closes. start picks between a result launcher and a plain
 * startActivity. The fragment's close callback finishes the activity with a
 * MobilePaymentErrorBundle, and extractErrorFromResponse is the way a caller reads it back from
 * the returned Intent.
 */
package it.bravetro.app.view.mobilepayment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.dravitro.bravetro_plugin.gui.fragments.navigation.BravetroWalletNavigationFragment
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.enums.WalletStartMode
import it.bravetro.app.R
import it.bravetro.app.mobilepayment.listeners.SimpleMPFragmentListener
import it.bravetro.app.mobilepayment.model.MobilePaymentErrorBundle
import it.bravetro.app.view.abstracts.AMobilePaymentActivity
import it.bravetro.app.view.extensions.finishWithCompletion
import it.bravetro.app.view.extensions.replaceFragment

/**
 * Written by the onClose callback and read by extractErrorFromResponse. Both sides must agree on
 * this value.
 */
private const val RESPONSE_ERROR_BUNDLE = "response_error_bundle"


/**
 * Class that handles the credit card list screen flow
 *
 * Use the [start] method to start the activity
 *
 * The activity contains the mobile payment module BravetroWalletNavigationFragment à la mobile payment
 * module with the start mode parameter set to NORMAL
 *
 */
class ExternalMobilePaymentCreditCardListActivity : AMobilePaymentActivity() {
    companion object {
        /**
         * Only the launcher path delivers a result. With the default null launcher, the activity
         * starts without any result returning to the caller.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, ExternalMobilePaymentCreditCardListActivity::class.java)

            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Null is returned when data is null, the extra is missing, or the extra is not a
         * MobilePaymentErrorBundle. The API 33 branch uses the typed getter, and older versions
         * cast with as?.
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

        // Guards against adding a duplicate wallet fragment when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            val walletNavigationFragment = BravetroWalletNavigationFragment.newInstance(
                WalletStartMode.NORMAL,
                object : SimpleMPFragmentListener() {
                    // The wallet's close ends the activity whatever the outcome, carrying the
                    // converted DataBundle as the error bundle.
                    override fun onClose(data: DataBundle) {
                        finishWithCompletion(RESPONSE_ERROR_BUNDLE to MobilePaymentErrorBundle.fromDataBundle(data))
                    }
                }
            )
            replaceFragment(walletNavigationFragment, "WalletNavigationFragment")
        }
    }
}
