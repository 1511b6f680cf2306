package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.view.common.web.state.BravetroWebViewState
import kotlinx.coroutines.flow.FlowCollector

internal class WebViewStateMapCollector(
    private val collector: FlowCollector<BravetroWebViewState>,
) : FlowCollector<BravetroWebViewState> {

    /**
     * Each state is forwarded with url cleared, so uiState never carries a url.
     */
    override suspend fun emit(value: BravetroWebViewState) {
        collector.emit(value.copy(url = null))
    }
}
