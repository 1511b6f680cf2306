package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that maps each String of its upstream to a Boolean
 * telling whether that value is blank.
 */
class BlankFlow(
    private val upstream: Flow<String>
) : Flow<Boolean> {
    /**
     * Collects upstream String values, passing them through a
     * [BlankFlowCollector].
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Exceptions thrown upstream or downstream propagate out of this call; nothing here
        // catches or retries them.
        upstream.collect(BlankFlowCollector(collector))
    }
}
