/*
 * Supplies a Painter for slots that require one but should show nothing.
 */
package it.bravetro.app.compose.widget

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

// A 1x1 painter that draws nothing
internal class InvisibleSquarePainter : Painter() {
    /**
     * Any layout that sizes itself to this painter gets one pixel each way.
     */
    override val intrinsicSize = Size(1f, 1f)
    override fun DrawScope.onDraw() {}
}
