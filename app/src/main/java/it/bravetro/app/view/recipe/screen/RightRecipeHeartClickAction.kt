/*
 * Binds a heart-click callback to one fixed recipe, yielding a parameterless function that can be
 * invoked later.
 */
package it.bravetro.app.view.recipe.screen

import it.bravetro.app.view.recipe.state.RecipesUIState

private class RightRecipeHeartClickAction(
    private val onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    private val rightRecipe: RecipesUIState.OverviewTab.OverviewRecipeCardUIState
) : () -> Unit {
    /**
     * Each invocation hands the stored right recipe to the heart callback.
     */
    override fun invoke() = onRecipeHeartClicked(rightRecipe)
}
