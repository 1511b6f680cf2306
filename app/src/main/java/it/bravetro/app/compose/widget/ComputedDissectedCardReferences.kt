/*
 * Holds the geometry for drawing a dissected card: the drawing bounds and four corner rectangles
 * built with the given corner size.
 */
package it.bravetro.app.compose.widget

import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

@Suppress("PropertyName")
internal class ComputedDissectedCardReferences(
    drawScope: DrawScope,
    corner: Dp,
) {

    val border = drawScope.size.toRect()

    /**
     * Each corner rect is built from drawScope on first access and then reused.
     */
    val topLeft by lazy { drawScope.topLeftCornerRect(cornerSize = corner) }
    val topRight by lazy { drawScope.topRightCornerRect(cornerSize = corner) }
    val bottomLeft by lazy { drawScope.bottomLeftCornerRect(cornerSize = corner) }
    val bottomRight by lazy { drawScope.bottomRightCornerRect(cornerSize = corner) }
}
