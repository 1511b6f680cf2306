/*
 * Draws a short light grey line with rounded ends, 60dp wide and 5dp thick unless the caller
 * overrides these values.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor

@Composable
fun BravetroShortLineDivider(
    modifier: Modifier = Modifier,
    width: Dp = 60.dp,
    thickness: Dp = 5.dp,
    color: Color = BravetroColor.grey_scale_light
) {
    // The 2.5dp corner radius is half the default thickness, so at 5dp the ends become full
    // semicircles. A thicker line still keeps 2.5dp corners.
    HorizontalDivider(
        modifier = modifier
            .clip(RoundedCornerShape(2.5.dp))
            .width(width),
        thickness = thickness,
        color = color
    )
}
