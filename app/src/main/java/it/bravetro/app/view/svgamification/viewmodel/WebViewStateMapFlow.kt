/*
 * Wraps a web view state flow so that each collection collects the source through
 * WebViewStateMapCollector, which forwards every state with its top bar removed, directly and
 * without buffering.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.view.common.web.state.BravetroWebViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WebViewStateMapFlow(
    private val transformFlow: Flow<BravetroWebViewState>,
) : Flow<BravetroWebViewState> {

    override suspend fun collect(
        collector: FlowCollector<BravetroWebViewState>,
    ) {
        transformFlow.collect(
            collector = WebViewStateMapCollector(
                collector = collector,
            ),
        )
    }
}
