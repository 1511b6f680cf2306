/*
 * Maps a flow of chip lists to FilterChipsState values, routing every source emission through a
 * FilterChipsCollector for the caller's collector.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.FilterChipsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterChipsFlow(
    val flow: Flow<List<FilterChipsState.Chip>>,
) : Flow<FilterChipsState> {
    override suspend fun collect(collector: FlowCollector<FilterChipsState>) {
        flow.collect(FilterChipsCollector(collector))
    }
}
