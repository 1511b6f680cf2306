package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.DissectedCardMiddleBox

// Adds one list item per element, each wrapped in the middle part of a dissected card.
private fun <T> LazyListScope.middleItems(
    list: List<T>,
    content: @Composable (item: T) -> Unit
) {
    // Without explicit keys, rows are identified by position, so inserting or removing elements
    // shifts item state between rows.
    items(list.size) { index ->
        val item = list[index]
        DissectedCardMiddleBox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 15.dp)
        ){
            content(item)
        }
    }
}

/**
 * Returns the Dp's raw number with no density conversion, so 12.dp gives 12f.
 */
private fun progressBarValue(state : State<Dp>): Float = state.value.value
