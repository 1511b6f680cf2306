/*
 * Wraps composable content in a tooltip built with the skydoves Balloon library, with two
 * overloads. The first is driven by a show flag: a local BalloonEvent state maps that flag to OPEN
 * or CLOSE. An effect keyed on the event waits the optional delay, then shows the window on the
 * chosen side. The dismiss listener reports the id and resets the event to NONE. The second reads
 * a BravetroTooltipState, records the target's layout coordinates, scrolls the target into view
 * and only then shows the window, with tracking calls wired into the builder and the close button.
 */
package it.bravetro.app.view.utils.tooltip

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayShape
import it.bravetro.app.compose.widget.TooltipBravetro
import it.bravetro.app.view.utils.tooltip.state.BravetroTooltipState
import it.bravetro.app.view.utils.tooltip.tracking.rememberTooltipTrackingHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Flag-driven overload: the caller owns show, and this composable only turns changes of it into
 * window calls.
 */
@Composable
fun TooltipTarget(
    show: Boolean,
    id: String,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    tooltipAlignPosition: BalloonAlign = BalloonAlign.TOP,
    shape: BalloonOverlayShape = BalloonOverlayRect,
    showDelay: Long = 0L,
    offset: IntOffset = IntOffset.Zero,
    onTooltipDismiss: (String) -> Unit,
    onTooltipShow: (String) -> Unit = { },
    content: @Composable () -> Unit,
) {
    val builder = rememberBravetroTooltipBuilder(shape)

    // Starts at NONE, so nothing is shown until the show effect runs. If show stays true after the
    // user closes the tooltip, the listener resets this to NONE, and the tooltip only reopens once
    // show goes false and back to true.
    var balloonEvent by remember { mutableStateOf(BalloonEvent.NONE) }

    LaunchedEffect(show) {
        // A false show maps to CLOSE, so turning show off dismisses an open tooltip.
        balloonEvent = when (show) {
            true -> BalloonEvent.OPEN
            false -> BalloonEvent.CLOSE
        }
    }
    Balloon(
        modifier.wrapContentSize(),
        builder,
        balloonContent = {
            LaunchedEffect(id) {
                // Runs once per id while the tooltip content is composed, so the show callback
                // fires again only if the id changes.
                onTooltipShow(id)
            }
            TooltipBravetro(
                title = title,
                text = message,
                onButtonClosePressed = {
                    balloonEvent = BalloonEvent.CLOSE
                }
            )
        },
    ) { balloonWindow ->
        LaunchedEffect(balloonEvent) {
            when (balloonEvent) {
                BalloonEvent.OPEN -> {
                    // Zero or negative delays show at once. If the event changes during the delay,
                    // this effect restarts and the pending show is cancelled.
                    if (showDelay > 0L) {
                        delay(showDelay)
                    }
                }

                BalloonEvent.CLOSE -> {
                    balloonWindow.dismiss()
                    // Returns early so the CLOSE and NONE branches never reach the show call
                    // below.
                    return@LaunchedEffect
                }

                BalloonEvent.NONE -> {
                    return@LaunchedEffect
                }
            }
            when (tooltipAlignPosition) {
                BalloonAlign.TOP -> balloonWindow.showAlignTop(offset.x, offset.y)
                BalloonAlign.BOTTOM -> balloonWindow.showAlignBottom(offset.x, offset.y)
                BalloonAlign.END -> balloonWindow.showAlignEnd(offset.x, offset.y)
                BalloonAlign.START -> balloonWindow.showAlignStart(offset.x, offset.y)
            }
        }
        // Keyed on the callback and window, so a new callback is registered again. onDispose swaps
        // in an empty listener so a dismissal after disposal no longer writes state or calls back.
        DisposableEffect(onTooltipDismiss, balloonWindow) {
            balloonWindow.setOnBalloonDismissListener {
                onTooltipDismiss(id)
                balloonEvent = BalloonEvent.NONE
            }
            onDispose {
                balloonWindow.setOnBalloonDismissListener { }
            }
        }
        content()
    }
}

/**
 * State-driven overload: the tooltip is shown when the window callback fires, not through a show
 * flag effect.
 */
@Composable
fun TooltipTarget(
    tooltipState: BravetroTooltipState,
    onDismiss: (String) -> Unit,
    modifier: Modifier = Modifier,
    alignment: BalloonAlign = BalloonAlign.TOP,
    shape: BalloonOverlayShape = BalloonOverlayRect,
    offset: IntOffset = IntOffset.Zero,
    verticalOverscroll: Dp = 0.dp,
    horizontalOverscroll: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // Skips every remembered value below, so no builder, tracking helper or window exists while
    // the state is hidden.
    if (!tooltipState.show) {
        content()
        return
    }
    val density = LocalDensity.current
    val trackingHelper = rememberTooltipTrackingHelper()
    val builder = rememberBravetroTooltipBuilder(
        shape,
        trackingHelper::trackState_Tooltip_novita,
        { onDismiss(tooltipState.id) },
        trackingHelper::trackAction_Tooltip_Tap_Fuori,
    )
    // Stays null until the window callback passed to Balloon stores it, and the show and dismiss
    // calls use safe calls to allow for that.
    var balloonWindow by remember { mutableStateOf<BalloonWindow?>(null) }
    var targetCoords: LayoutCoordinates? by remember { mutableStateOf(null) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    Balloon(
        modifier
            .onGloballyPositioned { targetCoords = it }
            .bringIntoViewRequester(bringIntoViewRequester),
        builder,
        null,
        {
            // Scrolling suspends until it finishes, so the tooltip is positioned against the
            // target's final place on screen.
            scope.launch {
                // Scroll the target, enlarged by the overscroll, into view before showing the tooltip
                targetCoords?.let {
                    val offsetHorizontal = with(density) { horizontalOverscroll.toPx() }
                    val offsetVertical = with(density) { verticalOverscroll.toPx() }
                    // Positive overscroll grows the rect to the right or bottom, and negative
                    // grows it to the left or top. For example, at density 2 with a 100x50 px
                    // target, 16dp horizontal gives 32 px and -8dp vertical gives -16 px. The rect
                    // then has offset (0, -16) and size 132x66.
                    val rect = Rect(
                            offset = Offset(offsetHorizontal.coerceAtMost(0f), offsetVertical.coerceAtMost(0f)),
                            size = Size(
                                width = it.size.width + abs(offsetHorizontal),
                                height = it.size.height + abs(offsetVertical),
                            )
                        )
                    bringIntoViewRequester.bringIntoView(rect)
                }
                // Runs even when no coordinates were recorded yet, in which case the scroll step
                // is skipped.
                when (alignment) {
                    BalloonAlign.TOP -> balloonWindow?.showAlignTop(offset.x, offset.y)
                    BalloonAlign.BOTTOM -> balloonWindow?.showAlignBottom(offset.x, offset.y)
                    BalloonAlign.END -> balloonWindow?.showAlignEnd(offset.x, offset.y)
                    BalloonAlign.START -> balloonWindow?.showAlignStart(offset.x, offset.y)
                }
            }
        },
        { balloonWindow = it },
        {
            // The close button records the tap before dismissing, so it is tracked even if the
            // window is already null.
            TooltipBravetro(
                title = tooltipState.title,
                text = tooltipState.message,
                onButtonClosePressed = {
                    trackingHelper.trackAction_Tooltip_Tap_Chiudi()
                    balloonWindow?.dismiss()
                },
            )
        },
    ) {
        content()
    }
}
