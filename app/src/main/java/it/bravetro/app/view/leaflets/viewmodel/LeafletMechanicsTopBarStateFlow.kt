/*
 * Wraps a flow of leaflet detail responses as a flow of top bar states. Collecting it collects the
 * upstream flow, and each response is converted and passed straight to the caller's collector.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LeafletMechanicsTopBarStateFlow(
    private val flow: Flow<LeafletDetailResponse>,
    private val model: LeafletMechanicsViewModel,
) : Flow<LeafletTopBarState> {

    override suspend fun collect(collector: FlowCollector<LeafletTopBarState>) {
        flow.collect(
            collector = LeafletMechanicsTopBarStateCollector(
                collector = collector,
                model = model,
            ),
        )
    }
}
