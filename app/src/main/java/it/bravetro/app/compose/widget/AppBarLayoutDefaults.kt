package it.bravetro.app.compose.widget

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object AppBarLayoutDefaults {
    @Composable
    fun exitUntilCollapsedScrollBehavior() = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    @Composable
    fun enterAlwaysScrollBehavior() = TopAppBarDefaults.enterAlwaysScrollBehavior()

    @Composable
    fun pinnedScrollBehavior() = TopAppBarDefaults.pinnedScrollBehavior()

    /**
     * The scrolled color comes from applyTonalElevation with the theme's color scheme,
     * containerColor and 4.dp, so passing another containerColor also changes it unless
     * scrolledContainerColor is given.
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
