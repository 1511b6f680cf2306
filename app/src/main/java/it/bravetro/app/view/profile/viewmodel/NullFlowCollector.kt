package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that forwards to [downstream] whether each received
 * [String] value is null.
 */
class NullFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String?> {

    /**
     * Checks if the incoming value is null and emits the result.
     */
    override suspend fun emit(value: String?) {
        // Only null gives true; any string, even blank or whitespace-only, gives false here.
        downstream.emit(value == null)
    }
}
