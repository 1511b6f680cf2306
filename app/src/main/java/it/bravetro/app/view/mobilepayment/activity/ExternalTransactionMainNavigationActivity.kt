/*
 * Hosts the transactions main navigation fragment in a layout without a top bar. start() launches
 * through an ActivityResultLauncher when one is given, so the caller can receive a result, and
 * otherwise uses a plain startActivity.
 */
package it.bravetro.app.view.mobilepayment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.dravitro.bravetro_plugin.gui.fragments.navigation.BravetroTransactionsMainNavigationFragment

import it.bravetro.app.R
import it.bravetro.app.view.abstracts.AMobilePaymentActivity
import it.bravetro.app.view.extensions.replaceFragment

class ExternalTransactionMainNavigationActivity : AMobilePaymentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_top_bar)

        // On a restore, savedInstanceState is non-null, so no second fragment is added here.
        if (savedInstanceState == null) {
            replaceFragment(BravetroTransactionsMainNavigationFragment(), FRAGMENT_TAG)
        }
    }

    companion object {

        private const val FRAGMENT_TAG = "BravetroTransactionsMainNavigationFragment"

        fun start(context: Context, launcher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context,
                ExternalTransactionMainNavigationActivity::class.java)
            // The elvis branch runs only when launcher is null, because let returns the non-null
            // Unit from launch.
            launcher?. let {
                it.launch(intent)
            } ?: context.startActivity(intent)
        }
    }
}
