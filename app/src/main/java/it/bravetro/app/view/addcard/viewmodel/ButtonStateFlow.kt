/*
 * Turns a flow of string pairs into a ButtonState flow by collecting the upstream through a
 * ButtonStateCollector given the downstream collector and view model.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ButtonStateFlow(
    private val upstream: Flow<Pair<String, String>>,
    private val viewModel: AddPhysicalCardCredentialsViewModel,
) : Flow<ButtonState> {

    override suspend fun collect(collector: FlowCollector<ButtonState>) {
        upstream.collect(ButtonStateCollector(collector, viewModel))
    }
}
