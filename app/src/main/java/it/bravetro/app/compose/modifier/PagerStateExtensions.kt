/*
 * Gives pager pages a flip effect. Each page is shifted back onto the visible slot and turned on
 * the Y axis in proportion to its offset, and is shown only while within half a page of the
 * current position.
 */
package it.bravetro.app.compose.modifier

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.pagerRotationTransition(
    page: Int,
    pagerState: PagerState,
): Modifier = graphicsLayer {
    cameraDistance = 2000f
    val rotation = 180f
    val pageOffset = pagerState.calculateCurrentOffsetForPage(page)

    // Shifting by width times offset cancels the pager's own placement, so pages stack in one
    // spot. For example, an offset of -0.3 gives a rotationY of -54 degrees.
    translationX = size.width * pageOffset
    if (pageOffset < -1f) {
        alpha = 0f
    } else if (pageOffset <= 0f) {
        alpha = 1f
        rotationY = rotation * kotlin.math.abs(pageOffset) * -1
    } else if (pageOffset <= 1f) {
        alpha = 1f
        rotationY = rotation * kotlin.math.abs(pageOffset)
    } else {
        alpha = 0f
    }

    // This overrides the alpha set above. Only a page within half a page stays visible, so pages
    // swap exactly when the turn reaches 90 degrees.
    if (kotlin.math.abs(pageOffset) <= 0.5) {
        alpha = 1f
    } else if (kotlin.math.abs(pageOffset) > 0.5) {
        alpha = 0f
    }
}

/**
 * The result is positive once the pager has moved past this page. For example, current page 2 with
 * fraction 0.25 gives 1.25 for page 1.
 */
fun PagerState.calculateCurrentOffsetForPage(page: Int): Float =
    (currentPage - page) + currentPageOffsetFraction
