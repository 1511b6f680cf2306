/*
 * Forwards each incoming string downstream as true when it is blank.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class BlankStringCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Whitespace-only input such as "  " also emits true.
        downstream.emit(value.isBlank())
    }
}
