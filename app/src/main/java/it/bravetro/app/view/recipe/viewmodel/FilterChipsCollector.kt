package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.FilterChipsState
import it.bravetro.app.model.remote.data.RecipeCategory
import kotlinx.coroutines.flow.FlowCollector

class FilterChipsCollector(private val flow: FlowCollector<FilterChipsState>) :
    FlowCollector<List<RecipeCategory>> {
    override suspend fun emit(value: List<RecipeCategory>) {
        // The whole list is wrapped as it is, with no filtering, sorting or deduplication.
        flow.emit(FilterChipsState(value))
    }
}
