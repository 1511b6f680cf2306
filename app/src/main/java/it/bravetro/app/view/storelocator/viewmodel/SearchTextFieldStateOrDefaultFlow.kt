/*
 * Adapts any upstream flow into a flow of search field states. Each collect call wraps the
 * collector in SearchTextFieldStateOrDefaultCollector, which substitutes and stores a default for
 * null values.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTextFieldStateOrDefaultFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: AStoreLocatorComposeViewModel<*, *>
) : Flow<BravetroTextFieldState> {
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldState>) {
        upstream.collect(SearchTextFieldStateOrDefaultCollector(collector, viewModel))
    }
}
