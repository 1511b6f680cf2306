/*
 * Outlines a shape whose top is traced by fabQuadraticBezierCurves and is then closed along the
 * bottom edge.
 */
package it.bravetro.app.view.main.widget

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class FabWaveShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val width = size.width
        val height = size.height
        val path = Path()
        path.fabQuadraticBezierCurves(width, height)
        // From where the curves end, the path goes to the bottom-right corner and then to the
        // bottom-left corner. close joins it back to the start.
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.close()

        return Outline.Generic(path)
    }
}
