/*
 * Records a tracking action, with the current search mode and the recipe's data, when the user
 * asks to create a new cook book; nothing else happens here.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle

internal suspend fun RecipesSearchViewModel.createNewCookBookButtonClick(recipe: Recipe) {
    trackingHelper.trackAction_CTACreaARicettarioEsistente(
        mode = getSearchModeSuspend(),
        product = ProductDataTrackingBundle.fromRecipe(recipe, ""),
        "",
    )
}
