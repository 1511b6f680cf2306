/*
 * Draws thin grey horizontal dividers: a solid one using the Material 3 divider, and a dashed one
 * painted on a canvas, with a preview of the dashed one.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor

@Composable
fun BravetroHorizontalDivider(
    modifier: Modifier = Modifier
) {
    HorizontalDivider(modifier, thickness = 1.dp, color = BravetroColor.grey_scale_greyline)
}

@Preview
@Composable
private fun DashedDividerPreview() {
    BravetroHorizontalDashedDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    )
}

@Composable
fun BravetroHorizontalDashedDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    gapLength: Dp = 5.dp,
    dashLength: Dp = 6.dp,
    color: Color = BravetroColor.grey_scale_greyline
) {
    Canvas(modifier = modifier) {
        // The array alternates dash and gap lengths in pixels, so with the defaults each 6 dp dash
        // is followed by a 5 dp gap, starting at phase 0.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), 0f)
        // The line runs along the canvas's top edge (y = 0) across its full width, so the canvas
        // needs a width from its modifier to show anything.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = thickness.toPx(),
            pathEffect = pathEffect
        )
    }
}
