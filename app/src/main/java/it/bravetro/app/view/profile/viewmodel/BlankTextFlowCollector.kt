package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that forwards to [downstream] whether each emitted
 * String value is blank (empty or containing only whitespace).
 */
class BlankTextFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String> {

    /**
     * Checks if the incoming value is blank and emits the result to [downstream].
     */
    override suspend fun emit(value: String) {
        // Leading and trailing spaces do not change the result for text: "  ok  " still gives
        // false.
        downstream.emit(value.isBlank())
    }
}
