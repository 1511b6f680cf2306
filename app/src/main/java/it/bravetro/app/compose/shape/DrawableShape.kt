/*
 * Compose shape whose outline is the vector drawable's path data, scaled to fill the requested
 * size. It combines VectorDrawableParser with drawPath.
 */
package it.bravetro.app.compose.shape

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

data class DrawableShape(
    val context: Context,
    @DrawableRes
    val resId: Int
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Parses the drawable again on every outline request.
        val drawable = VectorDrawableParser.parsedVectorDrawable(context.resources, resId)
        val pathData = drawable?.pathData
        // A missing drawable or missing path data both lead to the empty outline below.
        if (pathData != null) {
            val path = drawPath(pathData, size)
            return Outline.Generic(path)
        }
        // An empty path gives an outline with no area, so clipped content disappears instead of
        // failing.
        return Outline.Generic(Path())
    }
}
