package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.RecipeCategory
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterCollector(
    private val flow: FlowCollector<RecipeCategory?>,
    private val viewModel: RecipesSearchViewModel,
) : FlowCollector<List<RecipeCategory>> {
    // Emits the category whose id matches the view model's category id, or null if none does
    override suspend fun emit(value: List<RecipeCategory>) {
        // categoryId is read again on every list, so a change applies from the next list on. With
        // duplicate ids, the first match wins.
        flow.emit(value.firstOrNull { it.categoryId == viewModel.categoryId })
    }
}
