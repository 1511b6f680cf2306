/*
 * Wraps each string received in a BravetroTextFieldStateImpl and emits it downstream, so one
 * string yields one state.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.FlowCollector

class TextFieldStateCollector(private val downstream: FlowCollector<BravetroTextFieldStateImpl>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(BravetroTextFieldStateImpl(value))
    }
}
