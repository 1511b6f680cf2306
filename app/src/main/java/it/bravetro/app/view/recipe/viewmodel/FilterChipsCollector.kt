/*
 * Wraps each emitted chip list, empty included, in a new FilterChipsState and forwards it to the
 * downstream collector.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.FilterChipsState
import kotlinx.coroutines.flow.FlowCollector

class FilterChipsCollector(private val flow: FlowCollector<FilterChipsState>) :
    FlowCollector<List<FilterChipsState.Chip>> {
    override suspend fun emit(value: List<FilterChipsState.Chip>) {
        flow.emit(FilterChipsState(value))
    }
}
