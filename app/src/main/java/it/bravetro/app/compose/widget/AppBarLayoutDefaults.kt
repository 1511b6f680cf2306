/*
 * Supplies top app bar defaults: three scroll behaviors passed straight through from Material3's
 * TopAppBarDefaults, and a factory for AppBarColors. The default scrolled color reads
 * MaterialTheme.colorScheme, so the factory must be called during composition.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppBarLayoutDefaults {
    @Composable
    fun exitUntilCollapsedScrollBehavior() = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    @Composable
    fun enterAlwaysScrollBehavior() = TopAppBarDefaults.enterAlwaysScrollBehavior()

    @Composable
    fun pinnedScrollBehavior() = TopAppBarDefaults.pinnedScrollBehavior()

    /**
     * With the white default, the 4.dp tint applies only if the theme's surface is white.
     * Otherwise both colors stay white and the bar never changes color.
     */
    @Composable
    fun appBarColors(
        containerColor: Color = Color.White,
        scrolledContainerColor: Color =
            applyTonalElevation(
                MaterialTheme.colorScheme,
                containerColor,
                4.dp
            )
    ) =
        AppBarColors(containerColor, scrolledContainerColor)
}

/**
 * A bar in the surface color gets the surface tint of [elevation] when scrolled; other colors stay
 * as they are.
 */
private fun applyTonalElevation(colorScheme: ColorScheme, backgroundColor: Color, elevation: Dp): Color =
    if (backgroundColor == colorScheme.surface) colorScheme.surfaceColorAtElevation(elevation) else backgroundColor
