package it.bravetro.app.compose.modifier

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Widens the element by [horizontal] on each side, so it spans the horizontal padding of its
 * parent (for example a row that scrolls edge to edge inside a padded column).
 */
fun Modifier.expandItemLayoutOf(horizontal: Dp): Modifier = layout { measurable, constraints ->
    val extra = horizontal.roundToPx() * 2
    val placeable = measurable.measure(constraints.offset(horizontal = extra))
    layout((placeable.width - extra).coerceAtLeast(0), placeable.height) {
        placeable.place(-extra / 2, 0)
    }
}

/**
 * Draws the element in grey tones while [enabled].
 */
fun Modifier.grayScale(enabled: Boolean): Modifier = if (enabled) then(GrayScaleModifier()) else this

/**
 * Applies [block] to the chain only when [condition] holds.
 */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/**
 * Keeps the element's space but neither shows it nor lets it be touched or read out.
 */
fun Modifier.invisible(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) { }
}

/**
 * Clicks once on press and then repeatedly while the press is held: first after 400 ms, then
 * every 100 ms. The press is shown through [interactionSource].
 */
fun Modifier.repeatingClickable(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier = composed {
    val currentOnClick by rememberUpdatedState(onClick)
    indication(interactionSource, LocalIndication.current)
        .pointerInput(interactionSource) {
            coroutineScope {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    val press = PressInteraction.Press(down.position)
                    launch { interactionSource.emit(press) }
                    val repeating = launch {
                        currentOnClick()
                        delay(400)
                        while (true) {
                            currentOnClick()
                            delay(100)
                        }
                    }
                    waitForUpOrCancellation()
                    repeating.cancel()
                    launch { interactionSource.emit(PressInteraction.Release(press)) }
                }
            }
        }
}

/**
 * Clears the focus when the keyboard is closed, so focused fields lose it as the user hides the
 * keyboard.
 */
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible
    var wasImeVisible by remember { mutableStateOf(imeVisible) }
    LaunchedEffect(imeVisible) {
        if (wasImeVisible && !imeVisible) {
            focusManager.clearFocus()
        }
        wasImeVisible = imeVisible
    }
    this
}
