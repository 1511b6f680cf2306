package it.bravetro.app.compose.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Right triangle outline in the top-left half of the bounds: top edge, left edge and the diagonal
 * between the top-right and bottom-left corners.
 */
object OverlapLabelTriangleShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline.Generic {
        return Outline.Generic(Path().apply {
            val w = size.width
            val h = size.height
            moveTo(x = 0f, y = 0f)
            lineTo(x = w, y = 0f)
            // The path is left open, and filling or clipping closes it back to the origin. A
            // 100x40 box shows 2000 square pixels, half its area.
            lineTo(x = 0f, y = h)
        })
    }
}
