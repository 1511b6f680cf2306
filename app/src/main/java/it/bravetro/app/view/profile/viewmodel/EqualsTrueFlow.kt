package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that maps each Boolean? value of its upstream to a Boolean
 * that is `true` only if that value is `true`.
 */
class EqualsTrueFlow(
    private val upstream: Flow<Boolean?>
) : Flow<Boolean> {
    /**
     * Collects the upstream Boolean? data and passes it to an
     * [EqualsTrueFlowCollector].
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each emit suspends until the downstream collector returns, so values pass one at a time,
        // in order.
        upstream.collect(EqualsTrueFlowCollector(collector))
    }
}
