package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that forwards to [downstream] whether each received
 * [Boolean?] value equals `true`.
 */
class TrueFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean?> {

    /**
     * Checks if the incoming value is `true` and emits the result.
     */
    override suspend fun emit(value: Boolean?) {
        // null and false both yield false, so downstream cannot tell them apart.
        downstream.emit(value == true)
    }
}
