/*
 * Suspending RecipesViewModel extension that adds the given recipe to the chosen cookbook by
 * handing both straight to cookBookHelper.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

internal suspend fun RecipesViewModel.addRecipeToSelectedCookBook(
    selectedCookBook: RecipeCookBookAddRecipeModelView,
    recipe: Recipe
) {
    cookBookHelper.performRecipeFavouriteAddAfterMultiSelectionSuspend(selectedCookBook,recipe)
}
