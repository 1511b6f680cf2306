/*
 * Renders a lazy column whose rows can be reordered by long-press dragging, working on a local
 * copy of the items that is refilled whenever the caller's list changes. Pointer events from the
 * column are forwarded to a DragDropListState, which reports index swaps through onMove, and each
 * swap reorders the copy. The caller hears of a new order only once, when the drag ends or is
 * cancelled, and only if at least one swap happened. Each row gets a modifier builder that offsets
 * the dragged row and animates the others.
 */
package it.bravetro.app.compose.util

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import it.bravetro.app.commons.extensions.move
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun <T> ReorderableLazyColumn(
    items: List<T>,
    key: (
        index: @JvmSuppressWildcards Int,
        item: @JvmSuppressWildcards T,
    ) -> Any,
    contentType: (
        index: @JvmSuppressWildcards Int,
        item: @JvmSuppressWildcards T,
    ) -> Any? = {
        _, _ ->
        null
    },
    state: LazyListState = rememberLazyListState(),
    modifier: Modifier = Modifier,
    onListChange: (items: List<@JvmSuppressWildcards T>) -> Unit,
    itemContent: @Composable LazyItemScope.(
        index: Int,
        item: @JvmSuppressWildcards T,
        itemModifier: Modifier.() -> Modifier,
    ) -> Unit,
) {
    // Drags reorder this copy rather than the caller's list, so the order shown can change before
    // onListChange is called.
    val sortableList = remember { mutableStateListOf<T>() }

    // Keyed on items, so a new list from the caller replaces the copy and drops any unreported
    // reordering.
    LaunchedEffect(key1 = items) {
        sortableList.apply {
            clear()
            addAll(items)
        }
    }

    // Records whether any swap happened during the current drag, so a drag that ends where it
    // started does not call onListChange.
    val moved = remember { mutableStateOf(false) }

    // Equal indices are ignored, which leaves both the list and the moved flag untouched.
    val onMove = { from: Int, to: Int ->
        if (from != to) {
            sortableList.apply {
                move(from, to)
            }
            moved.value = true
        }
    }

    val dragDropListState =
        rememberDragDropListState(
            state = state,
            onMove = onMove,
        )

    val feedback = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // Holds the running auto-scroll so that only one scrollBy call runs at a time.
    val overScrollJob = remember { mutableStateOf<Job?>(null) }

    // Resets the drag state first, then reports the reordered copy at most once per drag, because
    // moved is cleared before onListChange runs.
    val doneDragging =
        remember(moved.value) {
            {
                dragDropListState.onDragInterrupted()
                if (moved.value) {
                    moved.value = false
                    onListChange(sortableList)
                }
            }
        }

    LazyColumn(
        modifier =
            modifier
                .pointerInput(Unit) {
                    // Dragging starts only after a long press, so an ordinary swipe still scrolls
                    // the list.
                    detectDragGesturesAfterLongPress(
                        onDragStart = { offset ->
                            feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            dragDropListState.onDragStart(
                                offset,
                            )
                        },
                        onDrag = { change, offset ->
                            change.consume()
                            dragDropListState.onDrag(offset = offset)

                            if (overScrollJob.value?.isActive == true) return@detectDragGesturesAfterLongPress

                            // Auto-scroll the list while the dragged item is past its edges
                            dragDropListState
                                .checkForOverScroll()
                                .takeIf { it != 0f }
                                ?.let {
                                    // For example, a non-zero value such as 12f launches
                                    // scrollBy(12f). Later drag events skip the overscroll check
                                    // until that scroll job finishes.
                                    overScrollJob.value = scope.launch {
                                        dragDropListState.lazyListState.scrollBy(it)
                                    }
                                }
                                ?: run { overScrollJob.value?.cancel() }
                        },
                        onDragCancel = { doneDragging() },
                        onDragEnd = { doneDragging() },
                    )
                },
        state = dragDropListState.lazyListState,
    ) {
        // Items come from the local copy, so swaps show up at once through the snapshot state
        // list.
        itemsIndexed(
            items = sortableList,
            key = key,
            contentType = contentType,
        ) { index, item ->
            itemContent(
                index,
                item,
            ) {
                // Composed so that each row reads the current drag state when its modifier is
                // applied.
                composed {
                    // Compares positions, not keys, so the row at the dragged index is the one
                    // offset.
                    val isDragged = index == dragDropListState.currentIndexOfDraggedItem
                    val offsetOrNull =
                        dragDropListState.elementDisplacement.takeIf {
                            isDragged
                        }
                    graphicsLayer {
                        translationY = offsetOrNull ?: 0f
                    }.then(
                        // The dragged item follows the pointer instead of animating its placement
                        if (!isDragged) {
                            animateItem()
                        } else {
                            Modifier
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun rememberDragDropListState(
    state: LazyListState = rememberLazyListState(),
    onMove: (Int, Int) -> Unit,
): DragDropListState =
    remember {
        // Created once with no remember keys, so later values of state or onMove are not picked
        // up.
        DragDropListState(lazyListState = state, onMove = onMove)
    }
