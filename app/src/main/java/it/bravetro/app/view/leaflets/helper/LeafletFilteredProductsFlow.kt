// combineInternal is @PublishedApi internal in kotlinx-coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Cold flow that emits the product list narrowed by the current filter sets, recomputed whenever
 * any source flow emits.
 */
internal class LeafletFilteredProductsFlow(
    private val flows: Array<Flow<*>>,
    private val helper: LeafletFilterViewModelHelper,
) : Flow<List<LeafletProduct>> {

    override suspend fun collect(flowCollector: FlowCollector<List<LeafletProduct>>) {
        // The transform reads products from slot 0 and filter sets from slots 1 to 6, so the flows
        // must keep that order; nothing is emitted until each has produced a value.
        flowCollector.combineInternal(
            flows = flows,
            arrayFactory = FlowValuesArrayFactory(@Suppress("UNCHECKED_CAST") (flows as Array<Flow<Any?>>)),
            transform = { LeafletFilteredProductsTransform(helper)(this, it) },
        )
    }
}
