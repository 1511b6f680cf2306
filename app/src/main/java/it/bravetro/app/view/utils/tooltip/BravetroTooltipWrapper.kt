/*
 * Displays a styled Balloon tooltip anchored to composable content. The deprecated wrapper keeps a
 * small event state (NONE, OPEN, CLOSE). One effect derives that state from the tooltip state, and
 * a second effect reacts to it by opening the balloon on the chosen side or dismissing it. The
 * dismiss listener sets the state back to NONE, so a later OPEN registers as a change again. The
 * builder function sets the shared look and overlay and can attach show, outside-touch and dismiss
 * callbacks.
 */
package it.bravetro.app.view.utils.tooltip

import android.view.MotionEvent
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setArrowColor
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setOverlayColor
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayShape

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.TooltipBravetro

@Deprecated("Use the version with the new tooltipState", ReplaceWith("TooltipTarget)"))
@Composable
fun BravetroTooltipWrapper(
    tooltipState: TooltipUtils.TooltipState,
    align: BalloonAlign = BalloonAlign.TOP,
    offset: IntOffset = IntOffset.Zero,
    onTooltipShow: () -> Unit = {},
    onTooltipDismiss: () -> Unit = {},
    content: (@Composable () -> Unit)? = null
) {
    // The builder is taken without callbacks, so this wrapper passes its onTooltipDismiss through
    // the dismiss listener set on the window below.
    val builder = rememberBravetroTooltipBuilder()
    val balloonEvent = remember { mutableStateOf(BalloonEvent.NONE) }

    // Reruns for each new tooltipState. A state of type "SKIP" or one already seen keeps the
    // balloon closed; for example, seen = true gives NONE whatever the type.
    LaunchedEffect(tooltipState) {
        balloonEvent.value = when {
            tooltipState.type == "SKIP" -> BalloonEvent.NONE
            tooltipState.seen -> BalloonEvent.NONE
            else -> BalloonEvent.OPEN
        }
    }

    // onTooltipShow is called while the balloon content composes, so it runs on every composition
    // of that content rather than once per opening.
    Balloon(
        builder = builder,
        modifier = Modifier.wrapContentSize(),
        balloonContent = {
            onTooltipShow()
            TooltipBravetro(
                title = tooltipState.title,
                text = tooltipState.message,
                onButtonClosePressed = { balloonEvent.value = BalloonEvent.CLOSE }
            )
        },
        content = { balloonWindow ->
            LaunchedEffect(balloonEvent.value) {
                // Keyed on the event value, so every change restarts this effect. OPEN anchors the
                // balloon to the content on the align side, shifted by offset.x and offset.y, and
                // CLOSE dismisses it.
                when (balloonEvent.value) {
                    BalloonEvent.NONE -> {}
                    BalloonEvent.OPEN -> {
                        when (align) {
                            BalloonAlign.TOP -> balloonWindow.showAlignTop(offset.x, offset.y)
                            BalloonAlign.BOTTOM -> balloonWindow.showAlignBottom(offset.x, offset.y)
                            BalloonAlign.END -> balloonWindow.showAlignEnd(offset.x, offset.y)
                            BalloonAlign.START -> balloonWindow.showAlignStart(offset.x, offset.y)
                        }
                    }

                    BalloonEvent.CLOSE -> balloonWindow.dismiss()
                }
            }

            LaunchedEffect(Unit) {
                // Any dismissal, whether by the close button, an outside touch or an overlay
                // click, resets the event to NONE so the same event can fire the effect again.
                balloonWindow.setOnBalloonDismissListener {
                    onTooltipDismiss()
                    balloonEvent.value = BalloonEvent.NONE
                }
            }

            content?.invoke()
        }
    )
}

@Composable
fun rememberBravetroTooltipBuilder(
    shape: BalloonOverlayShape = BalloonOverlayRect,
    onTooltipShow: (() -> Unit)? = null,
    onTooltipDismiss: (() -> Unit)? = null,
    onOutsideTouch: (() -> Unit)? = null,
): Balloon.Builder {
    return rememberBalloonBuilder {
        setArrowSize(10)
        setArrowColor(BravetroColor.neutral_white)
        setArrowDrawableResource(R.drawable.bravetro_tooltip_arrow)
        setArrowPosition(0.5f)
        setArrowOrientation(ArrowOrientation.BOTTOM)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        // The balloon width is 98% of the screen width, and its height follows the content.
        setWidthRatio(0.98f)
        setHeight(BalloonSizeSpec.WRAP)
        setElevation(10)
        setCornerRadius(4f)
        setBackgroundColor(BravetroColor.neutral_white)
        setDismissWhenTouchOutside(true)
        setIsVisibleOverlay(true)
        setOverlayShape(shape)
        // The ARGB value has alpha 0x80, which makes the overlay roughly half-transparent black.
        setOverlayColor(Color(0x80000000))
        setDismissWhenOverlayClicked(true)
        setShowCounts(1)

        onTooltipShow?.let { show -> setOnBalloonInitializedListener { show() } }
        // Only ACTION_OUTSIDE events invoke onOutsideTouch; other touch actions reaching this
        // listener are ignored.
        onOutsideTouch?.let { setOnBalloonOutsideTouchListener { _, motionEvent -> if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) it.invoke() } }
        onTooltipDismiss?.let { setOnBalloonDismissListener { it.invoke() } }
    }
}
