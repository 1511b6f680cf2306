// combineInternal is @PublishedApi internal in kotlinx-coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilterFabState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Cold flow: every collect starts a separate combination of the same source flows.
 */
internal class LeafletFilterFabStateFlow(
    private val flows: Array<Flow<*>>,
    private val helper: LeafletFilterViewModelHelper,
) : Flow<LeafletFilterFabState> {

    override suspend fun collect(
        flowCollector: FlowCollector<LeafletFilterFabState>,
    ) {
        // combineInternal waits until every flow has emitted once, then on each new value fills a
        // fresh HashSet-typed array from the factory and passes it to a new transform.
        flowCollector.combineInternal(
            flows = flows,
            arrayFactory = LeafletFilterFabStateArrayFactory(flows),
            transform = { LeafletFilterFabStateTransform(helper)(this, it) },
        )
    }
}
