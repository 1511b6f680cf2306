/*
 * Builds a ticket-like outline: a rectangle with rounded corners and a half-elliptical notch cut
 * into each side edge at the same height. CornerBasedShape turns the four CornerSize values into
 * pixel radii and passes them to createOutline. createOutline traces one path clockwise from the
 * top-left corner, using rightScallopRect and leftScallopRect for the notch bounds. The hole
 * values are raw pixels and copy keeps them, so copying changes only the corners.
 */
package it.bravetro.app.compose.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/**
 * holePosition is the y where each notch ends, holeRadius is half the notch height and holeConcave
 * is its depth into the shape, all in pixels.
 */
class TicketShape private constructor(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    private val holePosition: Float,
    private val holeRadius: Float,
    private val holeConcave: Float
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    /**
     * Gives all four corners one CornerSize; it is the only public constructor, so
     * rememberTicketShape calls it, while the primary constructor stays private.
     */
    @Deprecated("Use rememberTicketShape instead", ReplaceWith("rememberTicketShape(holeDistanceFromTop, holeRadius, holeConcave, cornerSize)"))
    constructor(
        cornerSize: CornerSize,
        holePosition: Float,
        holeRadius: Float,
        holeConcave: Float
    ) : this(cornerSize, cornerSize, cornerSize, cornerSize, holePosition, holeRadius, holeConcave)

    /**
     * Keeps the three notch values, so a copied shape still has both notches at the same place.
     */
    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize,
    ): TicketShape =
        TicketShape(
            topStart = topStart,
            topEnd = topEnd,
            bottomEnd = bottomEnd,
            bottomStart = bottomStart,
            holePosition = holePosition,
            holeRadius = holeRadius,
            holeConcave = holeConcave
        )

    /**
     * Corners are placed by physical side, so topStart is always the left-hand top corner whatever
     * layoutDirection is.
     */
    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection,
    ): Outline {

        val sizeRectangle = size.toRect()

        // Each corner box is a square of side twice the radius, so a 90-degree arc inside it is a
        // quarter circle: topStart 10 gives a box from 0 to 20 on both axes.
        val topStartRect = Rect(
            left = sizeRectangle.left,
            top = sizeRectangle.top,
            right = sizeRectangle.left + (topStart * 2f),
            bottom = sizeRectangle.top + (topStart * 2f)
        )

        val topEndRect = Rect(
            left = sizeRectangle.right - (topEnd * 2f),
            top = sizeRectangle.top,
            right = sizeRectangle.right,
            bottom = sizeRectangle.top + (topEnd * 2f)
        )

        val bottomEndRect = Rect(
            left = sizeRectangle.right - (bottomEnd * 2f),
            top = sizeRectangle.bottom - (bottomEnd * 2f),
            right = sizeRectangle.right,
            bottom = sizeRectangle.bottom
        )

        val bottomStartRect = Rect(
            left = sizeRectangle.left,
            top = sizeRectangle.bottom - (bottomStart * 2f),
            right = sizeRectangle.left + (bottomStart * 2f),
            bottom = sizeRectangle.bottom
        )

        val path = Path().apply {
            moveTo(
                x = sizeRectangle.left,
                y = sizeRectangle.top + topStart
            )
            // Angles run clockwise from 3 o'clock because y grows downward, so 180 to 270 goes
            // from the left edge up to the top edge.
            arcTo(
                rect = topStartRect,
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(
                x = sizeRectangle.right - topEnd,
                y = sizeRectangle.top
            )
            arcTo(
                rect = topEndRect,
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // reset x arc = end of rounded rect start of concave arc (top to bottom)
            lineTo(
                x = sizeRectangle.right,
                y = holePosition - holeRadius * 2
            )
            // The box is centred on the right edge at holePosition - holeRadius. Starting at its
            // top (270) and sweeping -180 passes through 180, holeConcave inside the edge, so the
            // notch bows inward and ends at holePosition.
            arcTo(
                rect = rightScallopRect(sizeRectangle.right, holePosition),
                startAngleDegrees = 270f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false
            )
            // end of concave arc start of rounded rect -> continue to bottom end
            lineTo(
                x = sizeRectangle.right,
                y = sizeRectangle.bottom - bottomEnd
            )
            arcTo(
                rect = bottomEndRect,
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // finish first rounded rect (bottom side)
            lineTo(
                x = sizeRectangle.left + bottomStart,
                y = sizeRectangle.bottom
            )
            arcTo(
                rect = bottomStartRect,
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            //second leg of path does everything in reverse order
            // reset x arc = end of rounded rect start of concave arc (bottom to top)
            lineTo(
                x = sizeRectangle.left,
                y = holePosition + holeRadius * 2
            )
            // Starts at the ellipse bottom, y = holePosition, which arcTo reaches by a straight
            // segment along the edge. It then sweeps through 0, holeConcave inside the left edge,
            // and ends at holePosition - 2 * holeRadius.
            arcTo(
                rect = leftScallopRect(sizeRectangle.left, holePosition),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false
            )
            // end of concave arc  start of rounded rect -> continue to top end
            lineTo(
                x = sizeRectangle.left,
                y = sizeRectangle.top
            )
            // autocomplete to close the path rect
        }
        // A generic outline is needed because the path is neither a rectangle nor a rounded
        // rectangle; filling treats the open path as closed.
        return Outline.Generic(path)
    }

    /**
     * Spans 2 * holeRadius upward from radiusEdgePosition and holeConcave on either side of the
     * edge, so only its inner half falls inside the shape.
     */
    private fun rightScallopRect(rightEdgePosition: Float, radiusEdgePosition: Float): Rect {
        return Rect(
            left = rightEdgePosition - holeConcave,
            top = radiusEdgePosition - (holeRadius * 2),
            right = rightEdgePosition + holeConcave,
            bottom = radiusEdgePosition
        )
    }

    private fun leftScallopRect(leftEdgePosition: Float, radiusEdgePosition: Float): Rect {
        return Rect(
            left = leftEdgePosition - holeConcave,
            top = radiusEdgePosition - (holeRadius * 2),
            right = leftEdgePosition + holeConcave,
            bottom = radiusEdgePosition
        )
    }
}
