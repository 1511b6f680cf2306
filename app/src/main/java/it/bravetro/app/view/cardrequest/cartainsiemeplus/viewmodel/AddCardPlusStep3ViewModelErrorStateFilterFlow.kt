/*
 * Wraps an upstream flow of text field states so that its collectors receive only error states, by
 * handing the upstream a filtering collector around the downstream one.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] decorator that only forwards error states from the upstream.
 */
class AddCardPlusStep3ViewModelErrorStateFilterFlow(
    private val upstream: Flow<BravetroTextFieldState>,
) : Flow<BravetroTextFieldState> {

    /**
     * Each call collects the upstream anew with its own filter wrapper.
     */
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldState>) {
        upstream.collect(
            AddCardPlusStep3ViewModelErrorStateFilterCollector(collector)
        )
    }
}
