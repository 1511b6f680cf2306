/*
 * Reads a ShopResponse back from an activity result, while the caller builds the launch intent,
 * which is passed through unchanged.
 */
package it.bravetro.app.commons.activitycontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import it.bravetro.app.model.remote.data.ShopResponse

class StoreLocatorActivityResultContract : ActivityResultContract<Intent, ShopResponse?>() {
    override fun createIntent(context: Context, input: Intent) = input

    /**
     * Only RESULT_OK with a ShopResponse extra yields a value; any other code, a null intent or an
     * absent or mistyped extra gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ShopResponse? = when (resultCode) {
        Activity.RESULT_OK -> intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelableExtra(REQ_CODE, ShopResponse::class.java) else
                it.getParcelableExtra<Parcelable>(REQ_CODE) as? ShopResponse?
        }
        else -> null
    }

    companion object {
        /**
         * The returning activity must store its ShopResponse under this extra key.
         */
        const val REQ_CODE = "store_locator_result_launcher_req_code"
    }
}
