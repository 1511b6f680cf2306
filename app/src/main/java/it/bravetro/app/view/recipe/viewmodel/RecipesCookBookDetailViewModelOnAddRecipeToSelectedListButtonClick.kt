/*
 * Passes the chosen cookbook and the recipe to cookBookHelper, which performs the favourite add
 * after multi-selection. This function adds no logic of its own.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

internal suspend fun RecipesCookBookDetailViewModel.onAddRecipeToSelectedListButtonClick(
    selectedCookBook: RecipeCookBookAddRecipeModelView,
    recipe: Recipe
) {
    cookBookHelper.performRecipeFavouriteAddAfterMultiSelectionSuspend(selectedCookBook, recipe)
}
