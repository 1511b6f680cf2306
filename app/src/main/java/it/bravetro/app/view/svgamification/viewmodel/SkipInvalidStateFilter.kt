/*
 * Wraps a dashboard state flow so its collectors never receive Invalid states.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection of this flow filters out Invalid states through SkipInvalidStateFilterCollector.
 */
class SkipInvalidStateFilter(
    private val collector: Flow<GamificationDashboardUIState>,
) : Flow<GamificationDashboardUIState> {
    /**
     * Each collection wraps the downstream collector in a fresh filtering collector, so separate
     * collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<GamificationDashboardUIState>) =
        this.collector.collect(
            SkipInvalidStateFilterCollector(collector = collector),
        )
}
