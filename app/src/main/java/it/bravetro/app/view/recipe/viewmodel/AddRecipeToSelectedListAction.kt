/*
 * Records a tracking event for adding a recipe to an existing cookbook, then adds the recipe to
 * the chosen cookbook through the view model's cookbook helper.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

internal class AddRecipeToSelectedListAction(
    private val model: RecipeDetailViewModel,
    private val recipe: Recipe,
    private val selectedCookBook: RecipeCookBookAddRecipeModelView
) {
    suspend fun run() {
        val inner = ProductDataTrackingBundle.fromRecipe(
            (recipe),
            (model.recipeGroup)
        )
        // Tracking runs first, so the event is already sent even if the following suspending add
        // fails.
        model.trackingHelper.trackAction_CTAAggiungiARicettarioEsistente(
            (inner),
            (selectedCookBook.name)
        )
        model.cookBookHelper.performRecipeFavouriteAddAfterMultiSelectionSuspend(
            selectedCookBook,
            (recipe)
        )
    }
}
