/*
 * Wraps an upstream dashboard UI-state flow so that each collection goes through
 * RedirectOnTabFilterCollector, which passes on only Live states that have pager items.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RedirectOnTabFilter(
    private val collector: Flow<GamificationDashboardUIState>,
) : Flow<GamificationDashboardUIState> {
    override suspend fun collect(collector: FlowCollector<GamificationDashboardUIState>) =
        this.collector.collect(
            RedirectOnTabFilterCollector(collector = collector),
        )
}
