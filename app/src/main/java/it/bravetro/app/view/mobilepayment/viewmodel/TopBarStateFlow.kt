/*
 * Maps any source flow to top-bar states by collecting it through
 * BravetroPayLandingViewModelTopBarMapCollector, whose emissions become the values of this flow.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarStateFlow(private val source: Flow<*>) : Flow<BravetroTopBarState> {
    override suspend fun collect(collector: FlowCollector<BravetroTopBarState>) {
        source.collect(BravetroPayLandingViewModelTopBarMapCollector<Any?>(collector))
    }
}
