/*
 * Records a tracking action for the create-cookbook button. The product bundle is built from the
 * given recipe and the view model's recipeGroup.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle

internal class NewCookBookButtonClickAction(
    private val viewModel: RecipeDetailViewModel,
    private val recipe: Recipe
) {
    fun execute() {
        // execute only tracks. It emits no event and changes no state.
        viewModel.trackingHelper.trackAction_CTACreaARicettarioEsistente(
            product = ProductDataTrackingBundle.fromRecipe(
                recipe = recipe,
                group = viewModel.recipeGroup
            ),
            nomeRicettario = ""
        )
    }
}
