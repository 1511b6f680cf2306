package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Top bar for a Scaffold's topBar slot, driven by [scrollBehavior] (the Scaffold must also use its
 * nestedScrollConnection).
 *
 * The bar is a top row and a collapsing part below it. The top row is [topContent] when given,
 * otherwise a row of [navigationIcon], [title] and [actions]. The collapsing part is [bottomContent];
 * with [collapsible] and no bottom content it is the [title], shown large under the top row. As the
 * content scrolls the collapsing part shrinks down to nothing: it slides up under the top row, or
 * with [revealBottomContent] it stays anchored and is cut from below. [largeBg] gives the bar the
 * height of a large app bar. The background blends to the scrolled color of
 * [AppBarLayoutDefaults.appBarColors] as the bar collapses or content scrolls under it.
 */
@Composable
fun AppBarLayout(
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    topContent: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    collapsible: Boolean = false,
    revealBottomContent: Boolean = false,
    largeBg: Boolean = false,
) {
    val colors = AppBarLayoutDefaults.appBarColors()
    val state = scrollBehavior.state
    val collapsingContent = bottomContent ?: title.takeIf { collapsible }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.containerColor(maxOf(state.collapsedFraction, state.overlappedFraction)))
            .windowInsetsPadding(TopAppBarDefaults.windowInsets)
            .then(if (largeBg) Modifier.heightIn(min = LargeBgHeight) else Modifier),
    ) {
        if (topContent != null) {
            topContent()
        } else {
            TopAppBar(
                title = if (collapsingContent === title) ({}) else title,
                navigationIcon = navigationIcon,
                actions = actions,
                windowInsets = WindowInsets(0),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        }
        if (collapsingContent != null) {
            Layout(
                content = collapsingContent,
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToBounds(),
            ) { measurables, constraints ->
                val placeables = measurables.map {
                    it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
                }
                val fullHeight = placeables.maxOfOrNull { it.height } ?: 0
                // The collapsing part is what the scroll can take away.
                if (state.heightOffsetLimit != -fullHeight.toFloat()) {
                    state.heightOffsetLimit = -fullHeight.toFloat()
                }
                val visibleHeight = (fullHeight + state.heightOffset).roundToInt().coerceIn(0, fullHeight)
                layout(constraints.maxWidth, visibleHeight) {
                    val y = if (revealBottomContent) 0 else visibleHeight - fullHeight
                    placeables.forEach { it.place(0, y) }
                }
            }
        } else {
            // Nothing collapses, so the scroll can take nothing away.
            SideEffect { state.heightOffsetLimit = 0f }
        }
    }
}

private val LargeBgHeight = 152.dp
