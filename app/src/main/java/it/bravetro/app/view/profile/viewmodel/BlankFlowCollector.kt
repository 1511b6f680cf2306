package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that forwards to [downstream] whether each received
 * String value is blank.
 */
class BlankFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String> {

    /**
     * Checks if the incoming value is blank and emits the result.
     */
    override suspend fun emit(value: String) {
        // One Boolean per input, duplicates included: " ", "x", "x" emit true, false, false.
        downstream.emit(value.isBlank())
    }
}
