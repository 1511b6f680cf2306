/*
 * Turns a span lookup that needs the item itself into the (scope, index) form that a lazy grid
 * expects, by fetching the item at that index from items.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class LeafletCardsItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        idx: Int
    ): GridItemSpan {
        // idx must be a valid index into items, or the list lookup throws.
        return span(
            scope,
            idx,
            items[idx]
        )
    }
}
