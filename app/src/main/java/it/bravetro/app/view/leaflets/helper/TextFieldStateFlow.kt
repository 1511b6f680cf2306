/*
 * Turns a flow of hint strings into a flow of text field states, and each collect call routes
 * every string through a new collector that shares this helper.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextFieldStateFlow(
    private val sourceFlow: Flow<String>,
    private val helper: LeafletFilterViewModelHelper
) : Flow<BravetroTextFieldStateImpl> {
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldStateImpl>) {
        sourceFlow.collect(
            TextFieldStateCollector(
                collector,
                helper
            )
        )
    }
}
