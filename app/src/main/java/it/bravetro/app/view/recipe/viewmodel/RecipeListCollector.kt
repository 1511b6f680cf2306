/*
 * Passes each upstream bundle's recipe list on to the downstream collector; a null bundle is
 * forwarded as a null list rather than skipped.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.CookBookWithDetailBundle
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeListCollector(
    private val downstream: FlowCollector<List<Recipe>?>
) : FlowCollector<CookBookWithDetailBundle?> {
    override suspend fun emit(
        value: CookBookWithDetailBundle?
    ) {
        downstream.emit(value = value?.recipeList)
    }
}
