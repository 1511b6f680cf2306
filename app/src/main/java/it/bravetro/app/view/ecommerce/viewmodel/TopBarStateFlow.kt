/*
 * Wraps a title flow as a flow of top bar states. Collecting it runs the upstream collection
 * through TopBarStateCollector, which makes one bar state per title.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarStateFlow(private val upstream: Flow<String>) : Flow<BravetroTopBarState> {

    override suspend fun collect(collector: FlowCollector<BravetroTopBarState>) {
        upstream.collect(TopBarStateCollector(collector))
    }
}
