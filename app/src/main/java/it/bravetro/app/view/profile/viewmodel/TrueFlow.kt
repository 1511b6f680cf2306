package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that maps each nullable Boolean of its upstream to a Boolean
 * that is `true` only if that value is `true`.
 */
class TrueFlow(
    private val upstream: Flow<Boolean?>
) : Flow<Boolean> {
    /**
     * Collects all values from [upstream], passing them through a
     * [TrueFlowCollector].
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream runs inside this call, in the collector's coroutine; with no buffering, slow
        // downstream work pauses upstream.
        upstream.collect(TrueFlowCollector(collector))
    }
}
