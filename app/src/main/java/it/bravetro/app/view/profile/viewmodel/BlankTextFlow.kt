package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that converts String values into Boolean values indicating whether
 * each emitted string is blank (empty or whitespace only).
 */
class BlankTextFlow(
    private val upstream: Flow<String>
) : Flow<Boolean> {
    /**
     * Collects the underlying String values, passing them through a
     * [BlankTextFlowCollector].
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The mapping keeps no state between values, so this flow can be collected repeatedly or
        // concurrently.
        upstream.collect(BlankTextFlowCollector(collector))
    }
}
