/*
 * Raises the hosting activity's window brightness to at least a requested level while the
 * lifecycle is resumed, and lowers it back on pause or dispose. On each resume the callback first
 * stores the window's current brightness in saved state and then overrides it. The result it
 * returns compares against that stored value when restoring.
 */
package it.bravetro.app.compose.effect

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import it.bravetro.app.utils.findClosestActivity

/**
 * The default of 1f asks for full brightness; a window already at or above the requested level is
 * left as it is.
 */
@Composable
fun BrightnessEffect(
    brightness: Float = 1f
) {
    val context: Context = LocalContext.current
    // Holds the brightness read at resume so the restore step can write it back.
    val screenBrightness = rememberSaveable { mutableStateOf(0f) }
    val callback = remember(context, screenBrightness, brightness) {
        (fun LifecycleResumePauseEffectScope.(): LifecyclePauseOrDisposeEffectResult {
            // Get current activity
            val activity = context.findClosestActivity()

            // Save the current brightness and raise it if lower than requested
            val layoutParams = activity?.window?.attributes
            layoutParams?.let { layoutParams ->
                layoutParams.screenBrightness.also { screenBrightness.value = it }
                if (layoutParams.screenBrightness < brightness) {
                    layoutParams.screenBrightness = brightness
                    activity?.window?.attributes = layoutParams
                }
            }

            // Reset brightness
            return object : LifecyclePauseOrDisposeEffectResult {
                override fun runPauseOrOnDisposeEffect() {
                    // Restores only when the current value is above the saved one. For example, a
                    // saved 0.3 raised to 1.0 goes back to 0.3, while a window that was never
                    // raised is not rewritten.
                    layoutParams?.let { layoutParams ->
                        if (layoutParams.screenBrightness > screenBrightness.value) {
                            layoutParams.screenBrightness = screenBrightness.value
                            activity?.window?.attributes = layoutParams
                        }
                    }
                }
            }
        })
    }

    // Raise brightness when screen is resumed and restore it on pause or dispose
    LifecycleResumeEffect(Unit, effects = callback)
}
