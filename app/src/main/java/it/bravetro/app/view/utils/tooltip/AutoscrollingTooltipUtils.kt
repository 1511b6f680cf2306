/*
 * Scrolls the enclosing scrollable container so that a tooltip's anchor element is visible
 * whenever the tooltip state turns to shown. onGloballyPositioned stores the element's latest
 * layout coordinates, and bringIntoViewRequester attaches the requester. A LaunchedEffect then
 * asks the requester to bring into view a rectangle built from those coordinates.
 */
package it.bravetro.app.view.utils.tooltip

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState
import kotlin.math.abs

@Composable
fun Modifier.autoscrollForTooltip(
    state: BravetroTooltipState,
    horizontalOverscroll: Dp = 0.dp,
    verticalOverscroll: Dp = 0.dp,
    requester: BringIntoViewRequester = run { remember { BringIntoViewRequester() } }
): Modifier {
    // Stays null until the first layout pass; while it is null, the effect does nothing.
    val targetCoords = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val density = LocalDensity.current
    // Reruns only when the id, the show flag or the requester changes. A change in coordinates
    // alone does not trigger it again.
    LaunchedEffect(state.id, state.show, requester) {
        if (state.show) {
            targetCoords.value?.also {
                // The rectangle starts at the overscroll offset and grows by its absolute value.
                // For example, 8px of horizontal overscroll on a 100px-wide element gives left 8
                // and width 108.
                val rect = Rect(
                    Offset(
                        density.run { horizontalOverscroll.toPx() },
                        density.run { verticalOverscroll.toPx() }
                    ),
                    Size(
                        it.size.width
                            .toFloat() + abs(density.run { horizontalOverscroll.toPx() }),
                        it.size.height
                            .toFloat() + abs(density.run { verticalOverscroll.toPx() })
                    )
                )
                requester.bringIntoView(rect)
            }
        }
    }
    return onGloballyPositioned {
        targetCoords.value = it
    }.bringIntoViewRequester(requester)
}
