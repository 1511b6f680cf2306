/*
 * Holds default shadow settings for a dissected card: a 3 dp radius, x and y offsets, a 1 dp
 * border stroke, and grey at 85% alpha.
 */
package it.bravetro.app.compose.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor

data class DissectedCardShadowSpecs(
    val radius: Dp = 3.dp,
    val dx: Dp = 0.dp,
    val dy: Dp = 2.dp,
    val shadowBorderStrokeWidth: Dp = 1.dp,
    val shadowColor: Color = BravetroColor.grey_scale_primary.copy(alpha = 0.85f)
)
