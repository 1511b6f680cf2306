/*
 * Passes on only the text-field states whose isError is true and silently drops every other state,
 * so collectors see error values alone.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorStateFlow(
    private val source: Flow<BravetroTextFieldStateImpl>
) : Flow<BravetroTextFieldStateImpl> {
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldStateImpl>) {
        source.collect {
            if (it.isError) {
                collector.emit(it)
            }
        }
    }
}
