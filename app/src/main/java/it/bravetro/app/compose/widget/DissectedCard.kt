/*
 * Draws one card split into three stacked boxes (top, middle, bottom) that each paint a shadow and
 * then a solid background behind their content. Each box strokes its outer edges with a
 * transparent framework paint that carries a shadow layer, so only the blurred shadow shows. It
 * then fills its shape on top, which hides the inner half of the stroke and any shadow falling
 * inside. Horizontal seams between stacked boxes are never stroked, so the three boxes read as one
 * card. The top box can also trace a lip on its upper edge using the path helpers at the end of
 * the file.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import kotlin.math.cos
import kotlin.math.sin

/**
 * Upper part of card; with a lip on the upper side if [DissectedCardTopLipSpecs.WithTopLip] is applied
 *
 * @param cornerSize Rounded corner rectangle radius
 * @param topLipSpecs defines the shape of the upper side, optionally with a lip
 */
@Composable
fun DissectedCardTopBox(
    modifier: Modifier = Modifier,
    cornerSize: Dp = 22.dp,
    backgroundColor: Color = BravetroColor.neutral_white,
    shadowSpecs: DissectedCardShadowSpecs = remember { DissectedCardShadowSpecs() },
    topLipSpecs: DissectedCardTopLipSpecs = DissectedCardTopLipSpecs.NoTopLip,

    alignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Rounded only at the top, so the square bottom edge meets the middle box; it is rebuilt only
    // when cornerSize changes.
    val roundedCornerTopShape = remember(cornerSize) { RoundedCornerShape(topStart = cornerSize, topEnd = cornerSize) }

    Box(modifier = modifier
        .drawBehind {
            // The raw canvas is used because the shadow comes from a framework Paint, which
            // DrawScope's own draw calls do not accept.
            val canvas = drawContext.canvas
            // Stays null unless the WithTopLip branch below runs; it is kept so the final border
            // pass reuses the same lip geometry.
            var topLipReferences: ComputedTopLipReferences? = null
            // Built inside drawBehind, so it is recomputed on every draw and follows the current
            // size.
            val dissectedCardReferences = ComputedDissectedCardReferences(drawScope = this, corner = cornerSize)

            // -- DRAW SHADOW
            val paint = Paint()
            // setShadowLayer is only reachable through the framework paint. A transparent STROKE
            // leaves the line itself invisible, so only its shadow is painted.
            paint.asFrameworkPaint().also {
                it.color = Color.Transparent.toArgb()
                it.style = android.graphics.Paint.Style.STROKE
                // The stroke width is the source the shadow blurs from; the later fill covers its
                // inner half.
                it.strokeWidth = shadowSpecs.shadowBorderStrokeWidth.toPx()
                it.setShadowLayer(
                    shadowSpecs.radius.toPx(),
                    shadowSpecs.dx.toPx(),
                    shadowSpecs.dy.toPx(),
                    shadowSpecs.shadowColor.toArgb()
                )
            }

            // Left side
            canvas.drawLine(
                dissectedCardReferences.border.bottomLeft,
                dissectedCardReferences.topLeft.centerLeft,
                paint
            )
            // Canvas angles are degrees clockwise from the positive x axis with y pointing down,
            // so 180 to 270 traces the top-left quarter, from the rect's left midpoint up to its
            // top midpoint.
            canvas.drawArc(
                dissectedCardReferences.topLeft,
                180f,
                90f,
                false,
                paint
            )

            // TopSide
            when (topLipSpecs) {
                is DissectedCardTopLipSpecs.NoTopLip -> {
                    // Without a lip, the top edge is one straight line between the top midpoints
                    // of the two corner rects.
                    canvas.drawLine(
                        dissectedCardReferences.topLeft.topCenter,
                        dissectedCardReferences.topRight.topCenter,
                        paint
                    )

                }

                is DissectedCardTopLipSpecs.WithTopLip -> {
                    // This is the only place the lip geometry is assigned.
                    topLipReferences = ComputedTopLipReferences(
                        drawScope = this,
                        cardReferences = dissectedCardReferences,
                        topLipSpecs = topLipSpecs
                    )
                    // With the stroke paint, this traces the ramps and the lip arc, giving the lip
                    // its shadow.
                    canvas.drawTopSideWithLip(topLipReferences, dissectedCardReferences, paint)

                }
            }

            // Right side
            canvas.drawArc(
                dissectedCardReferences.topRight,
                270f,
                90f,
                false,
                paint
            )
            // After the 270 to 360 arc, the right edge runs down to the bottom. The bottom edge is
            // left unstroked, so no shadow lands on the seam with the middle box.
            canvas.drawLine(
                dissectedCardReferences.topRight.centerRight,
                dissectedCardReferences.border.bottomRight,
                paint
            )

            // --- DRAW BOX
            val boxPaint = Paint()
            // A plain Compose Paint with no shadow layer, used for the body and for refilling the
            // lip.
            boxPaint.color = backgroundColor
            boxPaint.style = PaintingStyle.Fill

            // Drawn after the shadow strokes so the fill covers them and any shadow cast inward;
            // only the outward shadow survives.
            canvas.drawOutline(
                roundedCornerTopShape.createOutline(size = this.size, layoutDirection = layoutDirection, density = this),
                boxPaint
            )

            // -- DRAW BORDER
            // TopSide again to get clean borders around lip
            if (topLipSpecs is DissectedCardTopLipSpecs.WithTopLip) {
                // A captured var cannot be smart-cast, so it is copied here. For WithTopLip the
                // when above always assigns it, so the early return is not reached in practice.
                val topLipReferences = topLipReferences ?: return@drawBehind
                // With a Fill paint, drawTopSideWithLip skips the ramp lines and fills the lip
                // quadrilateral and the arc segment, covering shadow that fell inside the lip.
                canvas.drawTopSideWithLip(topLipReferences, dissectedCardReferences, boxPaint)
            }

        },
        contentAlignment = alignment,
        propagateMinConstraints = propagateMinConstraints,
        content = content
    )
}

/**
 * Middle part of card
 */
@Composable
fun DissectedCardMiddleBox(
    modifier: Modifier = Modifier,
    backgroundColor: Color = BravetroColor.neutral_white,
    shadowSpecs: DissectedCardShadowSpecs = remember { DissectedCardShadowSpecs() },
    alignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Only the two vertical edges cast shadow. The top and bottom are seams with the neighbouring
    // boxes.
    Box(modifier = modifier
        .drawBehind {
            // -- DRAW SHADOW
            val canvas = drawContext.canvas
            // The rect runs from (0,0) to (width,height) of the draw area.
            val rectSize: Rect = size.toRect()
            val paint = Paint()
            paint.asFrameworkPaint().also {
                it.color = Color.Transparent.toArgb()
                it.style = android.graphics.Paint.Style.STROKE
                it.strokeWidth = shadowSpecs.shadowBorderStrokeWidth.toPx()
                it.setShadowLayer(
                    shadowSpecs.radius.toPx(),
                    shadowSpecs.dx.toPx(),
                    shadowSpecs.dy.toPx(),
                    shadowSpecs.shadowColor.toArgb()
                )
            }

            // Left side
            canvas.drawLine(rectSize.bottomLeft, rectSize.topLeft, paint)

            // Right side
            canvas.drawLine(rectSize.topRight, rectSize.bottomRight, paint)

            // --- DRAW BOX
            val boxPaint = Paint()
            boxPaint.color = backgroundColor
            boxPaint.style = PaintingStyle.Fill

            // A full rectangle fill covers the inner half of both side strokes.
            canvas.drawRect(rectSize, boxPaint)

            // -- DRAW BORDER
            // No border in this element
        },
        contentAlignment = alignment,
        propagateMinConstraints = propagateMinConstraints,
        content = content
    )
}

/**
 * Bottom part of card
 */
@Composable
fun DissectedCardBottomBox(
    modifier: Modifier = Modifier,
    backgroundColor: Color = BravetroColor.neutral_white,
    cornerSize: Dp = 22.dp,
    shadowSpecs: DissectedCardShadowSpecs = remember { DissectedCardShadowSpecs() },
    alignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Rounded only at the bottom, so the square top edge meets the middle box above.
    val roundedCornerBottomShape = remember(cornerSize) { RoundedCornerShape(bottomEnd = cornerSize, bottomStart = cornerSize) }

    Box(modifier = modifier
        .drawBehind {
            // -- DRAW SHADOW
            val canvas = drawContext.canvas
            // Recomputed on every draw, like in the top box.
            val dissectedCardReferences = ComputedDissectedCardReferences(drawScope = this, corner = cornerSize)

            val paint = Paint()
            paint.asFrameworkPaint().also {
                it.color = Color.Transparent.toArgb()
                it.style = android.graphics.Paint.Style.STROKE
                it.strokeWidth = shadowSpecs.shadowBorderStrokeWidth.toPx()
                it.setShadowLayer(
                    shadowSpecs.radius.toPx(),
                    shadowSpecs.dx.toPx(),
                    shadowSpecs.dy.toPx(),
                    shadowSpecs.shadowColor.toArgb()
                )
            }

            // Left side
            canvas.drawLine(
                dissectedCardReferences.border.topLeft,
                dissectedCardReferences.bottomLeft.centerLeft,
                paint
            )
            // 90 to 180 degrees runs from the rect's bottom midpoint to its left midpoint, the
            // lower-left quarter.
            canvas.drawArc(dissectedCardReferences.bottomLeft, 90f, 90f, false, paint)


            // Bottom side
            canvas.drawLine(
                dissectedCardReferences.bottomLeft.bottomCenter,
                dissectedCardReferences.bottomRight.bottomCenter,
                paint
            )
            // 0 to 90 degrees runs from the right midpoint down to the bottom midpoint, the
            // lower-right quarter. The top edge is never stroked.
            canvas.drawArc(dissectedCardReferences.bottomRight, 0f, 90f, false, paint)

            // Right side
            canvas.drawLine(
                dissectedCardReferences.bottomRight.centerRight,
                dissectedCardReferences.border.topRight,
                paint
            )


            // --- DRAW BOX
            val boxPaint = Paint()
            boxPaint.color = backgroundColor
            boxPaint.style = PaintingStyle.Fill

            canvas.drawOutline(
                roundedCornerBottomShape.createOutline(size = this.size, layoutDirection = layoutDirection, density = this),
                boxPaint
            )

            // -- DRAW BORDER
            // No border in this element
        },
        contentAlignment = alignment,
        propagateMinConstraints = propagateMinConstraints,
        content = content
    )
}

/**
 * Called twice per draw, first with the stroke shadow paint and then with the fill paint. The
 * paint's style decides which pieces are drawn; the arc is drawn in both passes.
 */
private fun Canvas.drawTopSideWithLip(
    topLipReferences: ComputedTopLipReferences,
    dissectedCardReferences: ComputedDissectedCardReferences,
    paint: Paint
) {
    // for display purposes beyond adding shadow we do not want these lines in white
    if (paint.style == PaintingStyle.Stroke) {
        // Lip - from card to lip box
        drawLine(
            dissectedCardReferences.topLeft.topCenter,
            topLipReferences.rampBeginPoint,
            paint
        )

        // The ramp leads from the card edge to where the lip curve starts.
        drawLine(
            topLipReferences.rampBeginPoint,
            topLipReferences.curveStartPoint,
            paint
        )
    }

    // The closed path runs rampBegin → curveStart → curveEnd → rampEnd, filling the lip body that
    // the rounded-top outline does not cover.
    if (paint.style == PaintingStyle.Fill) {
        drawPath(
            listOf(
                topLipReferences.rampBeginPoint,
                topLipReferences.curveStartPoint,
                topLipReferences.curveEndPoint,
                topLipReferences.rampEndPoint
            ).toPath(),
            paint
        )
    }

    // 270° points straight up on screen. If halfCurveAngle is π/6 the arc starts at 240°; with a
    // sweep of π/3 (60°) it ends at 300°, centred on the top. With a fill paint and useCenter
    // false, the area between the arc and its chord is filled.
    drawArc(
        topLipReferences.topLipCurveRect,
        // 4.71238898038469 is 3π/2
        (4.71238898038469 - topLipReferences.halfCurveAngle).toDegrees(),
        topLipReferences.topLipCurveRadians.toDegrees(),
        false,
        paint
    )

    // The mirror of the left ramp: from the curve end back down to the card's top edge.
    if (paint.style == PaintingStyle.Stroke) {
        // Lip - From lip box to card
        drawLine(
            topLipReferences.curveEndPoint,
            topLipReferences.rampEndPoint,
            paint
        )
        // The last segment joins the right corner arc, which starts at this same top-midpoint.
        drawLine(
            topLipReferences.rampEndPoint,
            dissectedCardReferences.topRight.topCenter,
            paint
        )
    }
}


// ###########################  utilities ###########################

internal fun DrawScope.topLeftCornerRect(cornerSize: Dp): Rect {
    // Returns a square of side 2·cornerSize anchored at the top-left corner. Its inscribed circle
    // has the corner radius. For example, 22dp at density 2 gives 44px, so the square is
    // (0,0)–(88,88). If the area is narrower than two squares, the corner squares overlap.
    val cornerSizePx = cornerSize.toPx()
    val rectSize: Rect = size.toRect()
    return rectSize.run {
        Rect(
            topLeft.x,
            topLeft.y,
            topLeft.x + 2 * cornerSizePx,
            topLeft.y + 2 * cornerSizePx
        )
    }
}

/**
 * Same square anchored at the top-right. For a width of 300px and a 44px radius it spans x 212–300
 * and y 0–88.
 */
internal fun DrawScope.topRightCornerRect(cornerSize: Dp): Rect {
    val cornerSizePx = cornerSize.toPx()
    val rectSize: Rect = size.toRect()
    return rectSize.run {
        Rect(
            topRight.x - 2 * cornerSizePx,
            topRight.y,
            topRight.x,
            topRight.y + 2 * cornerSizePx
        )
    }
}

/**
 * Same square anchored at the bottom-right, reaching 2·radius up and left from that corner.
 */
internal fun DrawScope.bottomRightCornerRect(cornerSize: Dp): Rect {
    val cornerSizePx = cornerSize.toPx()
    val rectSize: Rect = size.toRect()
    return rectSize.run {
        Rect(
            bottomRight.x - 2 * cornerSizePx,
            bottomRight.y - 2 * cornerSizePx,
            bottomRight.x,
            bottomRight.y
        )
    }
}

/**
 * Same square anchored at the bottom-left, reaching 2·radius up and right from that corner.
 */
internal fun DrawScope.bottomLeftCornerRect(cornerSize: Dp): Rect {
    val cornerSizePx = cornerSize.toPx()
    val rectSize: Rect = size.toRect()
    return rectSize.run {
        Rect(
            bottomLeft.x,
            bottomLeft.y - 2 * cornerSizePx,
            bottomLeft.x + cornerSizePx * 2,
            bottomLeft.y
        )
    }
}


/**
 * Converts radians to degrees as a Float, for Canvas.drawArc. For example, π/2 gives 90f and 3π/2
 * gives 270f.
 */
private fun Number.toDegrees() = (180 * this.toDouble() / Math.PI).toFloat()

/**
 * Provide a Offset that is placed between two other Offset coordinates by applying the ratio [atRatio] to its distance
 */
internal fun getPointBetween(lineFrom: Offset, lineTo: Offset, atRatio: Float) =
    Offset(
        x = lineFrom.x + (lineTo.x - lineFrom.x) * atRatio,
        y = lineFrom.y + (lineTo.y - lineFrom.y) * atRatio
    )


/**
 * Create a offset according to [angleInRadians] and [radiusPx] starting from a common [center] [Offset]
 */
internal fun polarOffset(
    center: Offset,
    angleInRadians: Number,
    radiusPx: Number
): Offset {
    // y is negated because screen y grows downward, so angles turn counterclockwise as in standard
    // math. Center (100,100), angle π/2, radius 10 gives (100,90), directly above. An angle θ here
    // matches drawArc's clockwise angle of −θ, that is 360° minus θ in degrees.
    return center + Offset(
        (cos(angleInRadians.toDouble()) * radiusPx.toDouble()).toFloat(),
        -(sin(angleInRadians.toDouble()) * radiusPx.toDouble()).toFloat()
    )
}

/**
 * Turns the points into a straight-segment polyline. An empty list yields an empty path.
 */
private fun List<Offset>.toPath(isClosed: Boolean = true): Path {
    val path = Path()
    // Nothing is drawn before moveTo, so the first point sets where the outline starts.
    this.firstOrNull()?.let { firstOffset ->
        path.moveTo(firstOffset.x, firstOffset.y)
        // Each remaining point extends the outline by one straight segment, in list order.
        drop(1).forEach { path.lineTo(it.x, it.y) }
        // close() adds the segment from the last point back to the first. Four points therefore
        // form a quadrilateral.
        if (isClosed) path.close()
    }

    return path
}
