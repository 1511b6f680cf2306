/*
 * Launches the Unity player activity with a UnityLauncherBundle and treats both OK and cancelled
 * results as success.
 */
package it.bravetro.app.commons.activitycontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import it.bravetro.app.view.svgamification.CustomUnityPlayerActivity

internal class UnityActivityResultContract : ActivityResultContract<UnityLauncherBundle, Boolean>() {
    override fun createIntent(context: Context, input: UnityLauncherBundle): Intent =
        Intent(
            context,
            CustomUnityPlayerActivity::class.java
        ).apply {
            putExtra("extras_key_bundle", input)
            // SINGLE_TOP with REORDER_TO_FRONT brings an already running player instance forward
            // instead of stacking a new one.
            flags = (
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        }

    /**
     * The returned intent is ignored, and only custom codes such as RESULT_FIRST_USER map to
     * false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED
}
