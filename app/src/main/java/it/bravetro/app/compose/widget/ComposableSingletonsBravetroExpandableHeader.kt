/*
 * Keeps one shared AnimatedVisibility content lambda that draws a full-width box, 46 dp tall,
 * filled with a vertical gradient from transparent at the top to white at the bottom.
 */
package it.bravetro.app.compose.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsBravetroExpandableHeaderKt {
    /**
     * The Box has no children, so its size comes only from the modifiers; the background still
     * covers the full 46 dp because it draws at the size set by the later modifiers.
     */
    internal val lambda1 : @Composable AnimatedVisibilityScope.()->Unit = {Box(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        listOf(Color.Transparent, Color.White)
                    )
                )
                .fillMaxWidth()
                .height(46.dp),
        )}
}
