/*
 * Draws the wrapped content in grayscale by sending it through an offscreen layer whose paint
 * carries a zero-saturation color matrix.
 */
package it.bravetro.app.compose.modifier

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

class GrayScaleModifier : DrawModifier {
    override fun ContentDrawScope.draw() {
        val colorFilter = ColorFilter.colorMatrix(
            colorMatrix = ColorMatrix().apply { setToSaturation(0f) }
        )
        val paint = Paint().apply { this.colorFilter = colorFilter }
        drawIntoCanvas {
            // Everything drawn until restore lands in a layer the size of the node. When the layer
            // is restored it is composited with the paint, so the whole content is desaturated at
            // once.
            it.saveLayer(
                Rect(0f, 0f, size.width, size.height),
                paint
            )
            drawContent()
            it.restore()
        }
    }
}
