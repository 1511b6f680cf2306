/*
 * Shows a vertical list of values as text buttons, styles the entry equal to the current selection
 * in bold and reports taps through a callback. Whenever the selection or the values change, an
 * effect finds the first matching index and jumps there without animation. The jump goes through a
 * LazyListState extension that estimates the target's pixel position from the first visible item,
 * so its center lands mid-viewport.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import kotlinx.coroutines.launch

// Assumes all items share the size of the first visible one
private suspend fun LazyListState.scrollAndCenterToItem(index: Int, animate: Boolean = true) {
    // With no items laid out yet there is no size to measure, so this falls back to scrolling to
    // the item, which aligns it at the top instead of centering it.
    val targetItem = layoutInfo.visibleItemsInfo.getOrNull(0) ?: run {
        if (animate) {
            this.animateScrollToItem(index)
        } else {
            this.scrollToItem(index)
        }
        return
    }

    // Half of viewportEndOffset serves as the viewport's middle; an end offset of 300 gives 150.
    val itemCenter: Int = this.layoutInfo.viewportEndOffset.div(2)
    // Target center in pixels from the first visible item, assuming uniform size. Example: offset
    // 0, size 40, first visible index 0, index 3 gives 0 + 120 + 20 = 140.
    val offset = targetItem.offset + ((index - targetItem.index) * targetItem.size) + targetItem.size.div(2)
    // Continuing the example above, 140 - 150 = -10 scrolls back by 10 pixels so the target's
    // center meets the middle.
    val distance = offset - itemCenter
    if (animate) {
        this.animateScrollBy(distance.toFloat())
    } else {
        this.scrollBy(distance.toFloat())
    }
}

@Composable
fun <T> BravetroSingleSelectionList(
    values: List<T>,
    selection: T?,
    modifier: Modifier = Modifier,
    valueToString: (T) -> String = { it.toString() },
    onEntryClick: (T) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Scroll to the selected item and center it in the viewport
    LaunchedEffect(selection, values) {
        // A null selection, or one not found in values, leaves the scroll position unchanged; with
        // duplicates, the first equal entry wins.
        if (selection != null) coroutineScope.launch {
            values.withIndex()
                .firstOrNull { selection == it.value }
                ?.let { (index, _) -> listState.scrollAndCenterToItem(index, animate = false) }
        }
    }

    LazyColumn(
        state = listState,
        modifier = modifier,
    ) {
        items(values.size) { index ->
            val currentValue = values[index]
            // The list never changes the selection itself; the caller must pass the new selection
            // back in for the bold style and centering to follow a tap.
            BravetroButton.Text(
                text = valueToString(currentValue),
                style = if (selection == currentValue) {
                    BravetroTextStyle.bodyTextBoldGrey14PtLeft.copy(fontSize = 15.sp)
                } else {
                    BravetroTextStyle.bodyTextRegularGrey15PtLeft
                },
                false,
                textAlign = TextAlign.Center,
                textColorEnabled = BravetroColor.grey_scale_primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 20.dp,
                        vertical = 5.dp,
                    ),
                onClick = { onEntryClick(currentValue) },
            )
        }
    }
}
