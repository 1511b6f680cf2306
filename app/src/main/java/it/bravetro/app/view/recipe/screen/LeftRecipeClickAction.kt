/*
 * Binds a click callback to one fixed recipe, yielding a parameterless function that can be
 * invoked later.
 */
package it.bravetro.app.view.recipe.screen

import it.bravetro.app.view.recipe.state.RecipesUIState

private class LeftRecipeClickAction(
    private val onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    private val leftRecipe: RecipesUIState.OverviewTab.OverviewRecipeCardUIState
) : () -> Unit {
    /**
     * Each invocation passes the same stored left recipe to the callback.
     */
    override fun invoke() = onRecipeClicked(leftRecipe)
}
