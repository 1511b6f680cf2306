/*
 * Adapts a string flow into BravetroTextFieldStateImpl values by routing source through
 * TextFieldStateCollector; each collect starts a fresh collection of source.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextFieldStateFlow(private val source: Flow<String>) : Flow<BravetroTextFieldStateImpl> {
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldStateImpl>) {
        source.collect(TextFieldStateCollector(collector))
    }
}
