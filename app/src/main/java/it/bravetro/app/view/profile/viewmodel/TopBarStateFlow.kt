/*
 * Adapts a string flow into top-bar states by wrapping each collector in TopBarStateCollector.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect restarts source; every string becomes one BravetroTopBarState.
 */
class TopBarStateFlow(private val source: Flow<String>) : Flow<BravetroTopBarState> {
    override suspend fun collect(collector: FlowCollector<BravetroTopBarState>) {
        // Suspends until source completes; errors from source or downstream propagate uncaught.
        source.collect(TopBarStateCollector(collector))
    }
}
