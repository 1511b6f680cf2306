/*
 * Shared enter and exit animations for navigation destinations. Each one runs on the same 300 ms
 * tween, so any pair of them finishes together.
 */
package it.bravetro.app.compose.widget

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween

private const val durationMillis = 300

val destinationFadeInTransition: EnterTransition = fadeIn(animationSpec = tween(durationMillis))

val destinationFadeOutTransition: ExitTransition = fadeOut(animationSpec = tween(durationMillis))

/**
 * The offset lambda returns the full height, so content starts one height below its place and
 * slides up into view.
 */
val destinationSlideInTransition: EnterTransition =
    slideInVertically(animationSpec = tween(durationMillis)) { it }

/**
 * Content starts a full width to the right and slides left into place.
 */
val destinationSlideInHorizontallyTransition: EnterTransition =
    slideInHorizontally(animationSpec = tween(durationMillis)) { it }

/**
 * Content exits downward by its full height, the reverse of the vertical slide-in.
 */
val destinationSlideOutTransition: ExitTransition =
    slideOutVertically(animationSpec = tween(durationMillis)) { it }

/**
 * The negated width sends content off the left edge; for example, a 400 px wide screen ends at x =
 * -400.
 */
val destinationSlideOutToLeftTransition: ExitTransition =
    slideOutHorizontally(animationSpec = tween(durationMillis)) { -it }
