/*
 * Forwards only Live dashboard states with at least one pager item; every other state, including a
 * Live state with an empty pager, is dropped without emitting.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState

import kotlinx.coroutines.flow.FlowCollector

class RedirectOnTabFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<GamificationDashboardUIState> {
    override suspend fun emit(value: GamificationDashboardUIState) {
        when (value) {
            is GamificationDashboardUIState.Live -> {
                if (value.pagerItems.isNotEmpty()) {
                    // The downstream collector is typed T, so the state is cast before it is
                    // emitted.
                    collector.emit(value as T)
                }
            }

            else -> {}
        }
    }
}
