package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream string to a BravetroTopBarState built from it.
 */
class TopBarStateFlow(internal val flow: Flow<String>) :
    Flow<BravetroTopBarState> {
    override suspend fun collect(collector: FlowCollector<BravetroTopBarState>) {
        flow.collect(TopBarStateCollector(collector))
    }
}
