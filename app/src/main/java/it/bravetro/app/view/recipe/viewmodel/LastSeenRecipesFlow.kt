/*
 * Maps each last-seen recipe, in order, to an overview card state, passing the same favorite id
 * list to every card.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipesUIState

internal fun lastSeenRecipesFlow(favoriteIds: List<String>, lastSeenRecipes: List<Recipe>): List<RecipesUIState.OverviewTab.OverviewRecipeCardUIState> {
    return lastSeenRecipes.map { recipe -> RecipesUIState.OverviewTab.OverviewRecipeCardUIState.from(recipe, favoriteIds) }
}
