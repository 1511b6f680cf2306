package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.view.common.web.state.BravetroWebViewState
import kotlinx.coroutines.flow.FlowCollector

internal class WebViewStateMapCollector(
    private val collector: FlowCollector<BravetroWebViewState>,
) : FlowCollector<BravetroWebViewState> {

    /**
     * Each state is forwarded without a top bar, as the gamification web view is full screen.
     */
    override suspend fun emit(value: BravetroWebViewState) {
        collector.emit(value.copy(topBarState = null))
    }
}
