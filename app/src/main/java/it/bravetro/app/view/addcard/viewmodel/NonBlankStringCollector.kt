/*
 * Forwards each incoming string downstream as true when it holds any non-whitespace character.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankStringCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // This is the exact negation of the blank check, so "  " emits false.
        downstream.emit(value.isNotBlank())
    }
}
