/*
 * Adds a recipe to an existing cook book chosen by the user, recording a tracking action first and
 * then handing the add to the cook book helper.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

internal suspend fun RecipesSearchViewModel.addRecipeToSelectedListButtonClick(
    recipe: Recipe,
    selectedListModelView: RecipeCookBookAddRecipeModelView,
) {
    // Tracking runs before the add, so the action is recorded even if the add later fails.
    trackingHelper.trackAction_CTAAggiungiARicettarioEsistente(
        mode = getSearchModeSuspend(),
        product = ProductDataTrackingBundle.fromRecipe(recipe, ""),
        nomeRicettario = selectedListModelView.name,
    )

    cookBookHelper.performRecipeFavouriteAddAfterMultiSelectionSuspend(
        selectedCookBook = selectedListModelView,
        recipe = recipe,
    )
}
