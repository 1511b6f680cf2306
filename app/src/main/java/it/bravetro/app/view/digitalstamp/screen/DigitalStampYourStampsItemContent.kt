package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable

// Emits the items, drawing the separator before every item except the first one
fun <T> LazyListScope.itemsWithSeparator(
    items: List<T>,
    separator: @Composable () -> Unit,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    // Separator and item share one lazy slot, so each separator scrolls with the item below it; an
    // empty list emits nothing.
    itemsIndexed(items) { index, item ->
        if (index != 0) {
            separator()
        }

        itemContent(item)
    }
}
