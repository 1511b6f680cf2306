/*
 * Exposes upstream leaflet responses as a flow of LeafletTopBarState, handing each collection to
 * TopBarStateCollector with the view model; every collect restarts the upstream flow.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarStateFlow(
    private val flow: Flow<LeafletDetailResponse>,
    private val model: LeafletProductsViewModel
) : Flow<LeafletTopBarState> {
    override suspend fun collect(collector: FlowCollector<LeafletTopBarState>) {
        flow.collect(TopBarStateCollector(collector = collector, model = model))
    }
}
