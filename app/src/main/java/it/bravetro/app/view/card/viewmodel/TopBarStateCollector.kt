/*
 * Wraps each emitted string in a BravetroTopBarState and forwards it, one state for each string,
 * in the same order.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.FlowCollector

class TopBarStateCollector(internal val collector: FlowCollector<BravetroTopBarState>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(BravetroTopBarState(value))
    }
}
