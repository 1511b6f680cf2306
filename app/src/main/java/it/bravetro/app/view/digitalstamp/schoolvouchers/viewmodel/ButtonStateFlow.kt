/*
 * Pairs a builder that turns a title and enabled flag into a ButtonState with a Flow that passes
 * each upstream string through a ButtonStateCollector.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.compose.state.ButtonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun buttonStateFlow(
    title: String,
    enabled: Boolean,
) = ButtonState(
    label = title,
    isEnabled = enabled,
)

class ButtonStateFlow(private val upstream: Flow<String>) : Flow<ButtonState> {
    override suspend fun collect(collector: FlowCollector<ButtonState>) {
        // Each collect call starts a new collection of upstream. Values reach the downstream
        // collector only through the wrapping collector.
        upstream.collect(ButtonStateCollector(collector))
    }
}
