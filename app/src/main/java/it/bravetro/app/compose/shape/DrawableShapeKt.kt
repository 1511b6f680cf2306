/*
 * Turns SVG-style path data from vector drawables into Compose paths, optionally stretched to a
 * size and shifted by an offset. The composable overloads read the drawable through
 * VectorDrawableParser and remember the result. The dp overload converts to pixels and delegates
 * to the pixel overload. drawPath and String.toPath do the parsing and the matrix transform, which
 * act on the underlying android.graphics.Path in place.
 */
@file:JvmName("DrawableShapeKt")

package it.bravetro.app.compose.shape

import android.graphics.Matrix
import android.graphics.RectF
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize

@Composable
fun rememberPathFromRes(
    @DrawableRes resId: Int,
    size: Size? = null,
    offset: Offset? = null
): Path {
    val context = LocalContext.current
    // Cached per resId, size and offset, so the path is rebuilt when any of them changes.
    return remember(resId, size, offset) {
        val drawable = VectorDrawableParser.parsedVectorDrawable(context.resources, resId)
        val pathData = drawable?.pathData
        if (pathData != null) {
            drawPath(pathData, size, offset)
        } else {
            Path()
        }
    }
}

@Composable
fun rememberPathFromRes(
    @DrawableRes resId: Int,
    size: DpSize? = null,
    offset: DpOffset? = null
): Path {
    val density = LocalDensity.current
    // Converts dp to pixels with the current density, for example 24.dp at density 2 becomes 48
    // px, then reuses the pixel overload and its caching.
    return rememberPathFromRes(
        resId = resId,
        size = size?.let { with(density) { it.toSize() } },
        offset = offset?.let { with(density) { Offset(x = it.x.toPx(), y = it.y.toPx()) } }
    )
}

/**
 * Returns its own new path, so the result depends on toPath filling and transforming that path in
 * place. Its nullable return value is ignored, and empty data leaves the path empty.
 */
internal fun drawPath(
    pathData: String,
    size: Size? = null,
    offset: Offset? = null
): Path {
    val path = Path()
    path.reset()
    pathData.toPath(path, size, offset)
    // Closes the last contour, so the final subpath is joined back to its start point.
    path.close()
    return path
}

/**
 * Returns null for null or empty text. Otherwise the parsed path is written into pathDestination
 * when one is given, or else into a new Path.
 */
fun String?.toPath(
    pathDestination: Path? = null,
    size: Size? = null,
    offset: Offset? = null
): Path? {
    if (this != null && !TextUtils.isEmpty(this)) {
        val path = pathDestination ?: Path()
        val stretchMatrix = Matrix()
        val boundsF = RectF()

        val parsedPath = PathParser()
            .parsePathString(this)
            .toPath(path)
        // Converting to Int truncates the bounds, so 1.7 to 22.9 becomes 1 to 22. The stretch then
        // maps those integer bounds, not the exact ones.
        val pathBounds = parsedPath.getBounds()
        // Creazione di un nuovo Rect per convertire i float in coordinate intere
        val pathBoundsRect = android.graphics.Rect(
            pathBounds.left.toInt(),
            pathBounds.top.toInt(),
            pathBounds.right.toInt(),
            pathBounds.bottom.toInt()
        )
        // Recupero del path Android
        if (parsedPath !is AndroidPath) {
            // The matrix transform below needs the platform path, so any other Path implementation
            // aborts here.
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        // Changes made through this platform path show up in the Compose path that wraps it.
        val androidPath = parsedPath.internalPath
        if (size != null) {
            // Stretches the bounds onto the requested area, from the origin. For example, 24x24
            // bounds into 48x96 scale by 2 and 4, and bounds starting at (2, 2) move to (0, 0).
            stretchMatrix.setRectToRect(
                RectF(pathBoundsRect),
                RectF(0f, 0f, size.width, size.height),
                Matrix.ScaleToFit.FILL
            )
        }

        if (offset != null) {
            // Applied after the stretch, so the offset is in output pixels. A 48x96 size with
            // offset (10, 5) places the path from (10, 5) to (58, 101).
            stretchMatrix.postTranslate(offset.x, offset.y)
        }

        androidPath.computeBounds(boundsF, true)
        // With neither size nor offset the matrix stays the identity, and the path keeps its
        // viewport coordinates.
        androidPath.transform(stretchMatrix)

        return androidPath.asComposePath()
    }

    return null
}
