/*
 * Forwards the order filters of each filter state downstream; when a state has no orders, it emits
 * null rather than skipping the value.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterState
import kotlinx.coroutines.flow.FlowCollector

internal class ToFilterOrdersCollector(
    private val collector: FlowCollector<List<LeafletFilter.Order>?>,
) : FlowCollector<LeafletFilterState> {
    override suspend fun emit(value: LeafletFilterState) {
        collector.emit(value.orders?.filters)
    }
}
