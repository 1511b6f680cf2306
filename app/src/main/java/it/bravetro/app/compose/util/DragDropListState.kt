package it.bravetro.app.compose.util

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * Drag state of [ReorderableLazyColumn]: which item is dragged, how far it has moved from where it
 * was picked up, and when it passes the middle of a neighbour, [onMove] from its index to the
 * neighbour's.
 */
class DragDropListState(
    val lazyListState: LazyListState,
    private val onMove: (Int, Int) -> Unit,
) {
    private var draggedDistance by mutableFloatStateOf(0f)

    // Layout of the item when the drag started.
    private var initiallyDraggedElement by mutableStateOf<LazyListItemInfo?>(null)

    var currentIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set

    private val currentElement: LazyListItemInfo?
        get() = currentIndexOfDraggedItem?.let { index ->
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        }

    /**
     * How far the dragged item is drawn from its laid out place, so it stays under the finger.
     */
    val elementDisplacement: Float?
        get() {
            val initial = initiallyDraggedElement ?: return null
            val current = currentElement ?: return null
            return initial.offset + draggedDistance - current.offset
        }

    fun onDragStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
            ?.also {
                currentIndexOfDraggedItem = it.index
                initiallyDraggedElement = it
            }
    }

    fun onDragInterrupted() {
        draggedDistance = 0f
        currentIndexOfDraggedItem = null
        initiallyDraggedElement = null
    }

    fun onDrag(offset: Offset) {
        draggedDistance += offset.y
        val initial = initiallyDraggedElement ?: return
        val hovered = currentElement ?: return
        val startOffset = initial.offset + draggedDistance
        val endOffset = initial.offset + initial.size + draggedDistance
        val movingDown = startOffset > hovered.offset
        val items = lazyListState.layoutInfo.visibleItemsInfo
        // The neighbour on the side of the move, when the dragged item has passed its middle.
        val target = if (movingDown) {
            items.firstOrNull { item -> item.index > hovered.index }
                ?.takeIf { item -> endOffset > item.offset + item.size / 2 }
        } else {
            items.lastOrNull { item -> item.index < hovered.index }
                ?.takeIf { item -> startOffset < item.offset + item.size / 2 }
        }
        target
            ?.also { item ->
                onMove(hovered.index, item.index)
                currentIndexOfDraggedItem = item.index
            }
    }

    /**
     * How far the dragged item reaches past the top (negative) or bottom (positive) of the list, or
     * 0 while it is inside.
     */
    fun checkForOverScroll(): Float {
        val initial = initiallyDraggedElement ?: return 0f
        val startOffset = initial.offset + draggedDistance
        val endOffset = initial.offset + initial.size + draggedDistance
        val layoutInfo = lazyListState.layoutInfo
        return when {
            draggedDistance > 0 -> (endOffset - layoutInfo.viewportEndOffset).coerceAtLeast(0f)
            draggedDistance < 0 -> (startOffset - layoutInfo.viewportStartOffset).coerceAtMost(0f)
            else -> 0f
        }
    }
}
