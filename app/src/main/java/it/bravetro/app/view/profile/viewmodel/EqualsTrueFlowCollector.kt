package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that forwards to [downstream] whether each emitted
 * Boolean? value equals `true`.
 */
class EqualsTrueFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean?> {

    /**
     * Checks if the incoming value is `true` and emits the result to [downstream].
     */
    override suspend fun emit(value: Boolean?) {
        // A null input emits false rather than being skipped, so output count matches input count.
        downstream.emit(value == true)
    }
}
