package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A [CollapsingLayout] is the root layout for a collapsing view: it moves the top view
 * when a nested content scrolls.
 *
 * @param onOffsetChanged Called every time the collapsingContent get offset from 0 to collapsedTopPadding
 * the value will be a ratio from 0f to 1f, 0 means collapsingContent is fully visible, 1 mean it's fully
 * hidden
 */
@Composable
@Deprecated("use AppBarLayout in a Scaffold")
fun CollapsingLayout(collapsingContent: @Composable BoxScope.() -> Unit,
                     modifier: Modifier = Modifier,
                     onOffsetChanged: ((Float) -> Unit)? = null,
                     collapsedTopPadding: Dp = 0.dp,
                     content: @Composable BoxScope.() -> Unit) {
    val density = LocalDensity.current
    var collapsingTopHeight by remember { mutableStateOf(0f) }
    var offset by remember { mutableStateOf(0f) }

    if (onOffsetChanged != null) {
        LaunchedEffect(offset) {
            // For example, -150 over 300 gives 0.5. Before the header is measured the height is 0,
            // so 0 is reported.
            onOffsetChanged(if (collapsingTopHeight == 0f) 0f else abs(offset / collapsingTopHeight))
        }
    }
    fun calculateOffset(collapsedTopPadding: Dp, available: Float): Offset {
        val oldOffset = offset
        val newOffset = (offset + available).coerceIn(-collapsingTopHeight, 0f)
        offset = with(density) {
            val minOffset = -collapsedTopPadding.toPx()
            // A nonzero collapsedTopPadding caps the collapse at that many pixels instead of the
            // full height. For example, with a 300px header, 50px padding and a -500 scroll, the
            // offset stays at -50.
            if (minOffset == 0f) newOffset else if (newOffset <= minOffset) minOffset else newOffset
        }
        // The consumed amount is taken from the value after the padding cap.
        return Offset(0f, offset - oldOffset)
    }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only upward drags are taken here, so the header collapses before the content
                // scrolls.
                if (available.y >= 0) return Offset.Zero
                if (offset == -collapsingTopHeight) return Offset.Zero
                return calculateOffset(collapsedTopPadding, available.y)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Downward drags are taken only after the child has used its share, so the content
                // scrolls back to its top before the header expands.
                if (available.y <= 0) return Offset.Zero
                if (offset == 0f) return Offset.Zero
                return calculateOffset(collapsedTopPadding, available.y)
            }
        }
    }

    Box(modifier = modifier
        .fillMaxSize()
        .nestedScroll(nestedScrollConnection)) {
        Box(modifier = Modifier
            .onSizeChanged {
                collapsingTopHeight = it.height.toFloat()
            }
            .offset { IntOffset(x = 0, y = offset.roundToInt()) }) {
            collapsingContent()
        }
        // The content sits below the header and moves with the same offset.
        Box(modifier = Modifier.offset { IntOffset(x = 0, y = (collapsingTopHeight + offset).roundToInt()) }) {
            content()
        }
    }
}
