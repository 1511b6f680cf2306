/*
 * Projects a flow of leaflet filter states onto their order filter lists. Nothing runs upstream
 * until collect is called, and each collect call collects the source flow again.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToFilterOrdersFlow(
    private val flow: Flow<LeafletFilterState>,
) : Flow<List<LeafletFilter.Order>?> {
    override suspend fun collect(collector: FlowCollector<List<LeafletFilter.Order>?>) {
        flow.collect(ToFilterOrdersCollector(collector))
    }
}
