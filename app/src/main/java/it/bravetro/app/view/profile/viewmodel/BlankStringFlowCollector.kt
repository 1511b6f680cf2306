package it.bravetro.app.view.profile.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that analyzes String values and forwards a Boolean
 * indicating whether that String is blank (empty or whitespace only).
 */
class BlankStringFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String> {

    /**
     * Checks if the incoming value is blank and emits the result.
     */
    override suspend fun emit(value: String) {
        // Whitespace counts as blank: " " and "\t" give true, while " a " gives false.
        downstream.emit(value.isBlank())
    }
}
