/*
 * Suspends while it animates a rotation angle to a target chosen from the showReasons flag.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

private suspend fun animateMovementRotation(
    rotation: Animatable<Float, AnimationVector1D>,
    showReasons: MutableState<Boolean>,
) {
    // The flag is read once per call: true targets 180 degrees, false targets 0.
    rotation.animateTo(
        targetValue = if (showReasons.value) {
            180f
        } else {
            0f
        },
    )
}
