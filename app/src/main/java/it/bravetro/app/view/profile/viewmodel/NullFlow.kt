package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that maps each nullable String of its [upstream] to a Boolean
 * telling whether that value is null.
 */
class NullFlow(
    private val upstream: Flow<String?>
) : Flow<Boolean> {
    /**
     * Collects the upstream values and passes them through a [NullFlowCollector].
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh collector wraps each call, so every collection runs upstream anew and maps
        // independently.
        upstream.collect(NullFlowCollector(collector))
    }
}
