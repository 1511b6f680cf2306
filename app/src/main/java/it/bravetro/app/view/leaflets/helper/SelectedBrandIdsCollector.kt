/*
 * Emits, for each filter list received, the set of ids of its selected filters.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.FlowCollector

class SelectedBrandIdsCollector<T>(
    private val collector: FlowCollector<HashSet<String>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Example: [x selected, y not selected, x selected] gives {x}, and null gives {}.
        value as List<LeafletFilter>?
        collector.emit(
            value
                ?.filter { it.isSelected }
                ?.map { it.id }
                ?.toHashSet()
                ?: hashSetOf()
        )
    }
}
