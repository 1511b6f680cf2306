/*
 * Draws a ring of NumDots round dots for a progress indicator. The dot angles come from a
 * remembered ProgressState whose start is launched once per composition, and each dot's size is
 * fixed by its index through getSizeFromStep. A custom MeasurePolicy places each dot on the circle
 * inscribed in the layout bounds and leaves out dots whose state value is zero.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor

import timber.log.Timber

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Sets both how many Dot children are composed and the divisor in getSizeFromStep.
 */
internal const val NumDots = 11
private val MainDotSize: Dp = 32.dp

@Composable
fun rememberProgressState(): ProgressState {
    return remember { ProgressStateImpl() }
}

/**
 * Returns 0.5 minus the distance of step/NumDots from 0.5, so the scale is zero at index 0 and
 * largest mid-ring. Index 5 gives about 0.45, which is about 10dp after the 0.7 factor, and index
 * 10 gives about 0.09.
 */
private fun getSizeFromStep(sizeFromStep: Float): Float {
    return (0.5f + abs((sizeFromStep / NumDots.toFloat()) - 0.5f))
        .let {
            1f - it
        }
}

@Composable
fun CircularDottedProgressIndicator(
    modifier:Modifier = Modifier,
    color:Color = BravetroColor.primary_orange,
) {
    val state = rememberProgressState()

    // Keyed on Unit, so start runs once while the indicator stays composed. It uses the effect's
    // coroutine scope, which is cancelled when the indicator leaves composition.
    LaunchedEffect(Unit) {
        state.start(this)
    }

    val measurePolicy = remember(state) {
        MeasurePolicy { measurables, constraints ->
            val measuredConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val measuredObjects = try {
               measurables.map {
                    it.measure(measuredConstraints)
                }
            } catch (ex:Exception) {
                Timber.d(arrayOf(constraints).contentDeepToString())
                Timber.d("error in measuring layout for CircularDottedProgressIndicator")
                // If measuring fails, the indicator reports an empty 0 by 0 layout instead of
                // throwing.
                return@MeasurePolicy layout(0,0) { }
            }
            layout(constraints.maxWidth, constraints.maxHeight) {
                val radius = min(constraints.maxWidth, constraints.maxHeight).toFloat() / 2.0f

                // Each visible dot sits on the circle at the angle given by the progress state
                measuredObjects.forEachIndexed { index, measured ->
                    if(state.get(index) != 0.0f) {
                        // An angle of 0 lands at the top centre, and larger angles move clockwise.
                        // Subtracting half the dot's size centres the dot on that point.
                        measured.placeRelative(
                            x = (radius+sin(state.get(index).toDouble()).toFloat()*radius + (1f - index/(measuredObjects.size))).roundToInt() - measured.width / 2,
                            y = (radius-cos(state.get(index).toDouble()).toFloat()*radius + (1f - index/(measuredObjects.size))).roundToInt() - measured.height / 2,
                        )
                    }
                }
            }
        }
    }

    Layout(
        content = {
           repeat(NumDots) { index ->
               val modifier = Modifier.requiredSize( MainDotSize * (0.7f) * getSizeFromStep(index.toFloat()) )
               Dot(
                   color = color,
                   modifier = modifier
               )
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
private fun Dot(
    color:Color,
    modifier: Modifier = Modifier
) {
    Box(modifier.clip(CircleShape).background(color))
}
