package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call starts a fresh collection of upstream, passing every value through
 * FilterErrorCollector.
 */
@Suppress("NAME_SHADOWING")
class FilteredFlow(
    private val upstream: Flow<BravetroTextFieldState>
) : Flow<BravetroTextFieldState> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldState>) {
        upstream.collect(FilterErrorCollector(collector))
    }
}
