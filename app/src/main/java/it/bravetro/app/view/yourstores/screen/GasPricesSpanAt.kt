/*
 * Turns a per-item span function into the index-based form that a lazy grid asks for. It looks up
 * the item at each index and passes the span scope through unchanged.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GasPricesSpanAt(private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan, private val items: List<Any?>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) : GridItemSpan {
        return span(scope, this.items.get(index))
    }
}
