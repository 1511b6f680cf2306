/*
 * Builds a Compose Shape: a rounded card with a triangular tip pointing down from the middle of
 * its bottom edge. createOutline turns the Dp radii and the plain Float measurements into pixels,
 * then traces one closed Path from the top-left corner, clockwise on screen. The card body is
 * bigPartHeight tall, and the tip fills the space between the body's bottom edge and size.height.
 */
package it.bravetro.app.view.sustainability.screen

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.atan

private class CardWithTipShape private constructor(
    private val bigCornersRadius: CornerSize,
    private val tipCornerRadius: CornerSize,
    private val bigPartHeight: Float,
    private val triangleWidth: Float,
) : Shape {

    /**
     * bigPartHeight and triangleWidth are kept as raw Floats, and createOutline multiplies them by
     * the screen density as if they were dp values.
     */
    constructor(
        bigCornersRadius: Dp,
        smallCornerRadius: Dp,
        bigPartHeight: Float,
        triangleWidth: Float,
    ) : this(
        bigCornersRadius = CornerSize(bigCornersRadius),
        tipCornerRadius = CornerSize(smallCornerRadius),
        bigPartHeight = bigPartHeight,
        triangleWidth = triangleWidth,
    )

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val bigCornersRadius = bigCornersRadius.toPx(shapeSize = size, density = density)
        val tipCornerRadius = tipCornerRadius.toPx(shapeSize = size, density = density)
        // For example, a bigPartHeight of 100 at density 2.0 puts the body's bottom edge at 200px,
        // and the tip fills everything below that.
        val rectHeight = bigPartHeight * density.density
        val rect = size.toRect()
        val left = rect.left
        val right = rect.right
        val top = rect.top
        val bottom = top + rectHeight
        val tipWidth = triangleWidth * density.density

        val path = Path().apply {
            moveTo(left, top + bigCornersRadius)

            val topLeft = Rect(left, top, left + 2 * bigCornersRadius, top + 2 * bigCornersRadius)
            arcTo(rect = topLeft, startAngleDegrees = 180f, sweepAngleDegrees = 90f, forceMoveTo = false)

            lineTo(right - bigCornersRadius, top)
            val topRight = Rect(
                right - 2 * bigCornersRadius,
                top,
                right,
                top + 2 * bigCornersRadius,
            )
            arcTo(
                rect = topRight,
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false,
            )

            lineTo(right, bottom - bigCornersRadius)
            val bottomRight = Rect(
                right - 2 * bigCornersRadius,
                bottom - 2 * bigCornersRadius,
                right,
                bottom,
            )
            arcTo(
                rect = bottomRight,
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false,
            )

            // After the bottom-right corner, the bottom edge runs left only as far as the tip's
            // right base, which is half the tip width right of centre.
            lineTo(size.width / 2 + tipWidth / 2, bottom)

            //right side of the tip
            lineTo(size.width / 2 + tipCornerRadius, size.height - tipCornerRadius)
            // This is the angle in degrees between the tip's side and the vertical. With a
            // 20px-wide, 10px-tall tip, atan(10/10) gives 45°.
            val rightTipAngle = atan(tipWidth / 2f / (size.height - bottom)) * (180 / Math.PI).toFloat()
            val tipRight = Rect(
                left = size.width / 2 - tipCornerRadius,
                top = size.height - 2 * tipCornerRadius,
                right = size.width / 2 + tipCornerRadius,
                bottom = size.height,
            )
            // The apex arc is centred on 90°, the bottom of the small circle. In the 45° example
            // it runs from 45° to 135°, a 90° sweep.
            arcTo(
                rect = tipRight,
                startAngleDegrees = rightTipAngle,
                sweepAngleDegrees = 180 - 2 * rightTipAngle,
                forceMoveTo = false,
            )
            //left side of the tip
            lineTo(size.width / 2 - tipCornerRadius, size.height - tipCornerRadius)
            // The path climbs back to the tip's left base, mirroring the right side.
            lineTo(size.width / 2 - tipWidth / 2, bottom)

            lineTo(left + bigCornersRadius, bottom)

            val bottomLeft = Rect(
                left,
                bottom - 2 * bigCornersRadius,
                left + 2 * bigCornersRadius,
                bottom,
            )
            // The arc ends at the left edge, so close() draws the straight left side back to the
            // starting point.
            arcTo(rect = bottomLeft, startAngleDegrees = 90f, sweepAngleDegrees = 90f, forceMoveTo = false)
            close()
        }

        // Generic is used because this path is neither a rectangle nor a rounded rectangle.
        return Outline.Generic(path)
    }
}
