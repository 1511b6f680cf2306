/*
 * Builds a Compose shape with a wavy top edge and straight bottom and sides. Half-period quadratic
 * curves run across the width, the path closes through the bottom corners, and the result is
 * intersected with the bounds to cut off overshoot.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

class TopWavyShape(
  private val period: Dp,
  private val amplitude: Dp,
) : Shape {
  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density,
  ): Outline {
    val path = Path()
    val wave = Path()
    val pathWidthPx = with(density) { period.toPx() }
    val halfPathWidthPx = pathWidthPx / 2f

    val bottomYPx = with(density) { amplitude.toPx() }
    val topYPx = 0f
    // Start a quarter period left of zero: period 40px gives x = -10.
    wave.moveTo(x = -halfPathWidthPx / 2f, y = bottomYPx)

    // Alternating up/down quadratic curves form the wave along the top edge
    val repeat = ceil(size.width / halfPathWidthPx + 1).toInt()
    for (i in 0 until repeat) {
      // Control offsets alternate between +2 and -2 amplitudes, so the curves swing between y = 2
      // × amplitude and y = 0 around the amplitude baseline.
      wave.relativeQuadraticBezierTo(
        dx1 = halfPathWidthPx / 2f,
        dy1 = (if (i % 2 == 0) topYPx + bottomYPx else topYPx - bottomYPx) * 2,
        dx2 = halfPathWidthPx,
        dy2 = topYPx,
      )
    }

    wave.lineTo(size.width, size.height)
    wave.lineTo(0f, size.height)

    val clip = Path().apply { addRect(Rect(Offset.Zero, size)) }

    // Clipping trims the parts left of zero and right of the width.
    path.op(wave, clip, PathOperation.Intersect)
    return Outline.Generic(path)
  }
}
