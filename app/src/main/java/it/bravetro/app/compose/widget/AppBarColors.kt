/*
 * Holds an app bar's normal and scrolled container colors and mixes them by a collapse fraction.
 * Equality and hashing depend only on those two colors.
 */
package it.bravetro.app.compose.widget

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The internal constructor means code outside the module gets instances from
 * AppBarLayoutDefaults.appBarColors.
 */
class AppBarColors internal constructor(
    val containerColor: Color,
    val scrolledContainerColor: Color
) {

    // Blends from the normal to the scrolled color as the collapse fraction goes from 0 to 1
    @Composable
    fun containerColor(fraction: Float): Color {
        // Easing reshapes the fraction first, so the color changes slowly near 0 and fast near 1.
        // Fraction 0 gives containerColor and 1 gives scrolledContainerColor.
        return androidx.compose.ui.graphics.lerp(containerColor, scrolledContainerColor, FastOutLinearInEasing.transform(fraction))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppBarColors) return false
        if (containerColor != other.containerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Both colors feed the hash, so instances that are equal also hash alike.
        return 31 * containerColor.hashCode() + scrolledContainerColor.hashCode()
    }
}
