package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow wrapper that transforms a stream of String values into a stream
 * of Boolean values indicating whether each received string is blank.
 */
class BlankStringFlow(
    private val upstream: Flow<String>
) : Flow<Boolean> {
    /**
     * Collects the upstream String values, passing them through a
     * [BlankStringFlowCollector].
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing starts until collect is called; each call collects upstream again, so upstream
        // side effects repeat per collector.
        upstream.collect(BlankStringFlowCollector(collector))
    }
}
