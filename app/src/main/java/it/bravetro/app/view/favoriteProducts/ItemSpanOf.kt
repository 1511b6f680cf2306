package it.bravetro.app.view.favoriteProducts

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that position.
class ItemSpanOf(private val span: (LazyGridItemSpanScope, x: Any?) -> GridItemSpan, private val items: List<Any?>) :
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The span lambda receives the item itself, not its index, so spans can depend on item type.
     */
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, i: Int): GridItemSpan =
        span.invoke(lazyGridItemSpanScope, items[i])
}
