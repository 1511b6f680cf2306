/*
 * Paints a flat light-grey rectangle over its whole draw area.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class FallbackPainter : Painter() {
    override val intrinsicSize: Size = Size(1f, 1f)

    override fun DrawScope.onDraw() {
        // drawRect with no size fills the full DrawScope, whatever the 1×1 intrinsic size.
        drawRect(color = Color(0xFFD8D8D8))
    }
}
