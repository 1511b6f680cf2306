/*
 * Runs the bravetro activation flow for a given user and password, then reports how it ended.
 * start puts the UserJson and password into the launching Intent and launches it through the
 * caller's result launcher. onCreate reads them back on first creation and hosts a
 * BravetroActivationNavigationFragment. That fragment's close callback finishes the activity with
 * a MobilePaymentErrorBundle, which the caller recovers by passing the returned Intent to
 * extractErrorFromResponse.
 */
package it.bravetro.app.view.mobilepayment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.dravitro.bravetro_plugin.gui.fragments.navigation.BravetroActivationNavigationFragment
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.api.messages.models.UserJson
import it.bravetro.app.R
import it.bravetro.app.mobilepayment.listeners.SimpleMPFragmentListener
import it.bravetro.app.mobilepayment.model.MobilePaymentErrorBundle
import it.bravetro.app.view.abstracts.AMobilePaymentActivity
import it.bravetro.app.view.extensions.finishWithCompletion
import it.bravetro.app.view.extensions.replaceFragment

/**
 * Key for the user passed from start to onCreate. It is written with putExtra and read with
 * getSerializableExtra, so UserJson must stay Serializable.
 */
private const val EXTRA_USER_JSON = "extra_user_json"
private const val EXTRA_PASSWORD = "extra_password"
/**
 * The same key is written by the onClose callback and read by extractErrorFromResponse. Changing
 * only one side makes extractErrorFromResponse return null.
 */
private const val RESPONSE_ERROR_BUNDLE = "response_error_bundle"


/**
 * An activity that handles the bravetro module activation process
 *
 * Use the [start] function to start the activity
 *
 * The activity contains the BravetroActivationNavigationFragment à la bravetro module
 *
 */
class ExternalMobilePaymentActivationActivity : AMobilePaymentActivity() {

    companion object {

        /**
         * A launcher is required here, so the caller always receives the finishing result. The
         * password travels as a plain string extra.
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            userJson: UserJson, password: String
        ) {
            val intent =
                Intent(context, ExternalMobilePaymentActivationActivity::class.java).apply {
                    putExtra(EXTRA_USER_JSON, userJson)
                    putExtra(EXTRA_PASSWORD, password)
                }
            launcher.launch(intent)
        }

        /**
         * Returns null for a null Intent, a missing extra, or an extra of another type. API 33 and
         * above use the typed getter; older versions use the deprecated getter with an as? cast.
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

        // Runs only on first creation. On recreation the fragment manager restores the hosted
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // A missing or mistyped extra falls back to a default UserJson instead of failing.
            val userJson = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_USER_JSON, UserJson::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_USER_JSON) as? UserJson
            }) ?: UserJson()
            // Throws a NullPointerException if the extra is absent. start always sets it, so any
            // other way of launching this activity must set it too.
            val password = intent.getStringExtra(EXTRA_PASSWORD)!!

            replaceFragment(
                BravetroActivationNavigationFragment.newInstance(
                    userJson,
                    password,
                    object : SimpleMPFragmentListener() {
                        // Every close, whatever its outcome, ends the activity and converts the
                        // fragment's DataBundle into the error bundle returned to the caller.
                        override fun onClose(data: DataBundle) {
                            finishWithCompletion(RESPONSE_ERROR_BUNDLE to MobilePaymentErrorBundle.fromDataBundle(data))
                        }
                    }
                ),
                "BravetroActivationNavigationFragment"
            )
        }
    }


}
