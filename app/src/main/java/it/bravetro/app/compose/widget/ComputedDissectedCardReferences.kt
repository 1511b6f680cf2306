package it.bravetro.app.compose.widget

import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Geometry is fixed to the drawScope size at construction, so build a new instance when the size
 * changes.
 */
@Suppress("PropertyName")
internal class ComputedDissectedCardReferences(
    drawScope: DrawScope,
    corner: Dp,
) {

    val border = drawScope.size.toRect()

    /**
     * Corner rects are computed lazily on first access, then reused.
     */
    val topLeft by lazy { topLeftCornerRect(drawScope, corner = corner) }
    val topRight by lazy { topRightCornerRect(drawScope, corner = corner) }
    val bottomLeft by lazy { bottomLeftCornerRect(drawScope, corner = corner) }
    val bottomRight by lazy { bottomRightCornerRect(drawScope, corner = corner) }
}
