package it.bravetro.app.compose.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI

/**
 * Positions of the dots of [CircularDottedProgressIndicator]: [get] gives each dot's angle on the
 * circle in radians, clockwise from the top; 0 means the dot is not shown yet.
 */
@Stable
interface ProgressState {
    fun start(scope: CoroutineScope)

    fun get(index: Int): Float
}

/**
 * Every dot runs round the circle once per second and a bit, each one starting a little after the
 * one before it, so they chase each other.
 */
class ProgressStateImpl : ProgressState {
    private val angles = List(NumDots) { Animatable(0f) }

    override fun get(index: Int): Float = angles[index].value

    override fun start(scope: CoroutineScope) {
        angles.forEachIndexed { index, angle ->
            scope.launch {
                delay(index * DOT_DELAY_MILLIS)
                angle.snapTo(START_ANGLE)
                angle.animateTo(
                    targetValue = START_ANGLE + 2 * PI.toFloat(),
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = TURN_MILLIS, easing = FastOutSlowInEasing),
                        repeatMode = RepeatMode.Restart,
                    ),
                )
            }
        }
    }

    private companion object {
        const val DOT_DELAY_MILLIS = 40L
        const val TURN_MILLIS = 1200
        // Not 0, which would hide the dot.
        const val START_ANGLE = 0.001f
    }
}
