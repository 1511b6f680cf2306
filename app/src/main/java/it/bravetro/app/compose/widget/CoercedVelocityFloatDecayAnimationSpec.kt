/*
 * Limits fling velocity for a decay animation by wrapping an exponential decay with friction
 * multiplier 0.3 and velocity threshold 10. The initial velocity is clamped to plus or minus
 * maxVelocity before every delegated call, so a 9000 fling decays as if it were 6000.
 * absVelocityThreshold passes through unchanged.
 */
package it.bravetro.app.compose.widget

import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.FloatExponentialDecaySpec

class CoercedVelocityFloatDecayAnimationSpec private constructor(private val delegateSpec: FloatDecayAnimationSpec):FloatDecayAnimationSpec by delegateSpec  {
    private val maxVelocity = 6_000f
    /**
     * This is the only public constructor, so the delegate is always this fixed spec.
     */
    constructor():this(FloatExponentialDecaySpec(0.3f,10f) as FloatDecayAnimationSpec)

    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long {
        return delegateSpec.getDurationNanos(
            initialValue, initialVelocity.coerceIn(-maxVelocity, maxVelocity)
        )
    }
    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        return delegateSpec.getTargetValue(
            initialValue, initialVelocity.coerceIn(-maxVelocity, maxVelocity)
        )
    }
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        return delegateSpec.getValueFromNanos(
            playTimeNanos, initialValue, initialVelocity.coerceIn(-maxVelocity, maxVelocity)
        )
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        // The returned velocity is clamped as well, keeping the reported speed within the same
        // range.
        return  delegateSpec.getVelocityFromNanos(
            playTimeNanos, initialValue, initialVelocity.coerceIn(-maxVelocity, maxVelocity)
        ).coerceIn(-maxVelocity, maxVelocity)
    }
}
