/*
 * Maps each emitted list of order filters to the set of selected order ids, leaving out the
 * "no_order" entry; a null list becomes an empty set.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderIdsFlow(private val upstream: Flow<List<LeafletFilter.Order>?>) :
    Flow<HashSet<String>> {
    override suspend fun collect(collector: FlowCollector<HashSet<String>>) {
        upstream.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<HashSet<String>>) :
        FlowCollector<List<LeafletFilter.Order>?> {

        /**
         * For orders [a selected, no_order selected, b unselected] the emitted set is {a}, and a
         * new set is built for each emission.
         */
        override suspend fun emit(value: List<LeafletFilter.Order>?) {
            collector.emit(
                value
                    ?.filter { it.isSelected && it.id != "no_order" }
                    ?.map { it.id }
                    ?.toHashSet() ?: hashSetOf(),
            )
        }
    }
}
