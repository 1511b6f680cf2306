/*
 * Turns each emitted Boolean into a FilterFloatingActionButtonState with isVisible set to that
 * value, then forwards it downstream.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import kotlinx.coroutines.flow.FlowCollector

class FilterFabCollector(private val flow: FlowCollector<FilterFloatingActionButtonState>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        flow.emit(FilterFloatingActionButtonState(isVisible = value))
    }
}
