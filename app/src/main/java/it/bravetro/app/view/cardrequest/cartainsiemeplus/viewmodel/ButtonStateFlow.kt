package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.ButtonState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps the upstream value to ButtonState.
 * A null input enables the button.
 */
class ButtonStateFlow(
    private val upstream: Flow<Any?>,
    private val model: AddCardPlusStep2ViewModel
) : Flow<ButtonState> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ButtonState>) {
        // Every collect builds its own ButtonStateCollector, so each subscriber maps upstream
        // values independently.
        upstream.collect(ButtonStateCollector(collector, model))
    }
}
