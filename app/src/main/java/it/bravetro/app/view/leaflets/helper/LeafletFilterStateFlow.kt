// combineInternal is @PublishedApi internal in kotlinx-coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Cold flow of the filter state: each collect runs its own combination of the source flows.
 */
internal class LeafletFilterStateFlow(
    private val flows: Array<Flow<*>>,
    private val helper: LeafletFilterViewModelHelper,
) : Flow<LeafletFilterState> {
    override suspend fun collect(
        flowCollector: FlowCollector<LeafletFilterState>,
    ) {
        // No value is emitted until every flow has produced one; the Any-typed array lets flows of
        // different types share it, and a new transform is built for each combination.
        flowCollector.combineInternal(
            flows = flows,
            arrayFactory = LeafletFilterStateArrayFactory(flows),
            transform = { LeafletFilterStateTransform(helper)(this, it) },
        )
    }
}
