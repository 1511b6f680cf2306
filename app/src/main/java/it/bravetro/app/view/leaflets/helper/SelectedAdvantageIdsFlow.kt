/*
 * Adapts a flow of nullable filter lists into a flow of selected-id sets, and each collect call
 * starts a fresh collection of the source.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedAdvantageIdsFlow(
    private val sourceFlow: Flow<List<LeafletFilter>?>
) : Flow<HashSet<String>> {
    override suspend fun collect(collector: FlowCollector<HashSet<String>>) {
        // Sets go downstream one at a time, and the source waits while each one is handled.
        sourceFlow.collect(
            SelectedAdvantageIdsCollector(
                collector
            )
        )
    }
}
