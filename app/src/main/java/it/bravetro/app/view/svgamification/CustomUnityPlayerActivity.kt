/*
 * Forwards a launch payload from the intent extras into the running Unity scene once the Unity
 * player activity has been created. The payload's mode name picks the method called on the
 * IntegrationUnity game object, and its token is passed as the message.
 */
package it.bravetro.app.view.svgamification

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import it.bravetro.app.commons.activitycontracts.UnityLauncherBundle
import timber.log.Timber

/**
 * Custom UnityPlayer activity.
 *
 * @constructor Create empty Custom unity player activity.
 */
class CustomUnityPlayerActivity : UnityPlayerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let { bundle ->
            val data =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(EXTRAS_KEY_BUNDLE, UnityLauncherBundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(EXTRAS_KEY_BUNDLE) as? UnityLauncherBundle
                }
            data?.let {
                val gameObject = "IntegrationUnity"
                val mode = it.mode.name
                val message = it.token
                UnityPlayer.UnitySendMessage(
                    gameObject,
                    mode,
                    message,
                )
                Timber.d("message sent to UnityPlayerActivity with: mode: $mode token: $message")
            }
        }
    }

    companion object {
        const val EXTRAS_KEY_BUNDLE = "extras_key_bundle"
    }
}
