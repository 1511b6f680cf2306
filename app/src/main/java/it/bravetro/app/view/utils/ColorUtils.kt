/*
 * Scales colours, working either on Android packed ARGB ints or on Compose colours.
 */
package it.bravetro.app.view.utils

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor

object ColorUtils {

    /**
     * Only the alpha channel is scaled and rounded, and RGB is kept. For example, alpha 200 with
     * factor 0.5 gives 100.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = Math.round(Color.alpha(color) * factor)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        return Color.argb(alpha, red, green, blue)
    }

    // Compose color components are in 0..1, so the scaled values are clamped to that range
    fun ComposeColor.scaleBrightness(scale: Float): ComposeColor {
        // Alpha is left as it is by copy. For example, red 0.8 with scale 1.5 gives 1.2, which is
        // clamped to 1.0.
        val newRed = (red * scale).coerceIn(0f..1f)
        val newGreen = (green * scale).coerceIn(0f..1f)
        val newBlue = (blue * scale).coerceIn(0f..1f)

        return copy(red = newRed, green = newGreen, blue = newBlue)
    }
}
