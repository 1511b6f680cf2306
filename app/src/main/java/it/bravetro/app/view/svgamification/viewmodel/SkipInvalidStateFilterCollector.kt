/*
 * Collector that drops Invalid dashboard states before they reach the wrapped collector.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState

import kotlinx.coroutines.flow.FlowCollector

/**
 * T only sets the wrapped collector's element type. Forwarded states are cast to it.
 */
class SkipInvalidStateFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<GamificationDashboardUIState> {
    override suspend fun emit(value: GamificationDashboardUIState) {
        // Invalid states are dropped; every other state is forwarded unchanged.
        when (value) {
            is GamificationDashboardUIState.Invalid -> Unit
            else -> collector.emit(value as T)
        }
    }
}
