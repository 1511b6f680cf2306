/*
 * Turns at most the first two recipes into overview card states, passing the favourites list to
 * each card.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.commons.extensions.subListSafe
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipesUIState

internal fun RecipesViewModel.latestTwoRecipeCards(
    recipes: List<Recipe>,
    favourites: List<String>
): List<RecipesUIState.OverviewTab.OverviewRecipeCardUIState> {
    return recipes
        .subListSafe(0, 2)
        .map { recipe ->
            RecipesUIState.OverviewTab.OverviewRecipeCardUIState.from(recipe, favourites)
        }
}
