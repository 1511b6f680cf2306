/*
 * Derives top-lip geometry from the card corners and lip specs. The lip is a circle centered on
 * the top edge, with arc start and end points on it and one ramp point on the top edge to each
 * side.
 */
package it.bravetro.app.compose.widget

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.cos

internal class ComputedTopLipReferences(
    drawScope: DrawScope,
    cardReferences: ComputedDissectedCardReferences,
    topLipSpecs: DissectedCardTopLipSpecs.WithTopLip
) {

    /**
     * The center lies between the two top corners' top centers, placed by topLipRelativePosition.
     */
    val topLipCenterPoint = getPointBetween(
        cardReferences.topLeft.topCenter,
        cardReferences.topRight.topCenter,
        topLipSpecs.topLipRelativePosition,
    )

    val topLipCurveRadius: Float = with(drawScope) { (topLipSpecs.topLipCurveSize / 2).toPx() }

    val topLipCurveRect = Rect(
        center = topLipCenterPoint,
        radius = topLipCurveRadius,
    )

    val halfCurveAngle: Double = topLipSpecs.topLipCurveRadians / 2
    /**
     * This equals radius / sin(halfCurveAngle). For a PI/3 curve with a 10 px radius, the half
     * angle PI/6 gives 20 px. The distance grows without bound as the angle nears zero.
     */
    private val rampDistanceFromCenter: Float =
        (topLipCurveRadius / cos(PI / 2 - halfCurveAngle)).toFloat()

    val rampBeginPoint = Offset(
        x = topLipCenterPoint.x - rampDistanceFromCenter,
        y = cardReferences.topLeft.top,
    )

    /**
     * The start and end angles lie symmetric about PI/2, with topLipCurveRadians between them.
     */
    val curveStartPoint: Offset =
        polarOffset(
            center = topLipCenterPoint,
            angleInRadians = PI / 2 + halfCurveAngle,
            radiusPx = topLipCurveRadius,
        )
    val curveEndPoint: Offset =
        polarOffset(
            center = topLipCenterPoint,
            angleInRadians = PI / 2 - halfCurveAngle,
            radiusPx = topLipCurveRadius,
        )

    val rampEndPoint = Offset(
        x = topLipCenterPoint.x + rampDistanceFromCenter,
        y = cardReferences.topLeft.top,
    )

    val topLipCurveRadians: Double = topLipSpecs.topLipCurveRadians
}
