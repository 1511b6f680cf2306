/*
 * Turns an upstream string flow into a flow of blankness flags, one flag per string.
 */
package it.bravetro.app.view.registration.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionStateBlankFlow(
    private val upstream: Flow<String>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Empty and whitespace-only strings both count as blank, so each emits true.
        upstream.collect { value ->
            collector.emit(value.isBlank())
        }
    }
}
