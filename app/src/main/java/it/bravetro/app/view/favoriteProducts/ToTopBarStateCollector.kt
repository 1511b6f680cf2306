/*
 * Wraps each emitted string in a top bar state and turns null into an empty string, so no value is
 * dropped.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.FlowCollector

internal class ToTopBarStateCollector(
    private val collector: FlowCollector<BravetroTopBarState>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(BravetroTopBarState(value.orEmpty()))
    }
}
