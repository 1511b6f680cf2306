/*
 * Narrows each emitted category list to the category matching the view model's category id, or
 * null.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.RecipeCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterFlow(
    val flow: Flow<List<RecipeCategory>>,
    val viewModel: RecipesSearchViewModel,
) : Flow<RecipeCategory?> {
    override suspend fun collect(collector: FlowCollector<RecipeCategory?>) {
        // The id is reread for every emitted list, not fixed when collection starts.
        flow.collect(CategoryFilterCollector(collector, viewModel))
    }
}
