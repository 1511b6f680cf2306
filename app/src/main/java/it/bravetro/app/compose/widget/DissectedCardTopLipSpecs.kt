/*
 * Describes a card's top lip as a closed choice: no lip, or a lip at a relative position with a
 * curve size and angle.
 */
package it.bravetro.app.compose.widget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI

sealed interface DissectedCardTopLipSpecs {
    data object NoTopLip : DissectedCardTopLipSpecs
    /**
     * The default curve angle of 4π/10 radians is 72 degrees.
     */
    data class WithTopLip(
        val topLipRelativePosition: Float = 0.5f,
        val topLipCurveSize: Dp = 15.dp,
        val topLipCurveRadians: Double = 4 * PI / 10,
    ) : DissectedCardTopLipSpecs
}
