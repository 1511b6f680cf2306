/*
 * Runs the recipe detail's top bar actions by id. Favorite toggles the recipe's cookbook
 * membership and tracks the outcome; share tracks the tap and asks the view model to propagate a
 * share event. An unknown id does nothing. Both branches read the recipe and recipeGroup from the
 * view model at the moment execute runs.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle

/**
 * Handles a top bar action of the recipe detail.
 */
internal class TopBarActionCoroutine(
    private val actionId: String,
    private val viewModel: RecipeDetailViewModel
) {
    suspend fun execute() {
        when(actionId) {
            "top_bar_action_id_favorite" -> {
                // When the recipe has neither a cookbook URL nor a link, the toggle is skipped and
                // nothing is tracked.
                if (viewModel.recipe.cookBookUrl == null && viewModel.recipe.link == null)
                    return
                // A null result from the helper ends execute without any tracking.
                val result = viewModel.cookBookHelper.performRecipeFavouriteToggleSuspend(
                    recipe = viewModel.recipe
                ) ?: return

                // The bundle is built only after a non-null result, so the toggle outcome decides
                // whether anything is tracked.
                val tagActionBundle = ProductDataTrackingBundle.fromRecipe(
                    recipe = viewModel.recipe,
                    group = viewModel.recipeGroup
                )

                // A null cookbook name is sent to tracking as an empty string.
                val cookBookName = result.cookBookName.orEmpty()

                // The tracking call depends on the outcome tag, and an unmatched tag tracks
                // nothing. Single and multiple selections also track the cookbook-choice state.
                when(result.actionTag) {
                    "cookbook_recipe_removed" -> {
                        viewModel.trackingHelper.trackAction_EliminaRicetta(
                            product = tagActionBundle,
                            nomeRicettario = cookBookName
                        )
                    }
                    "cookbook_selection_none" -> {
                        viewModel.trackingHelper.trackAction_SalvaRicettaNoRicettario(
                            product = tagActionBundle,
                            nomeRicettario = cookBookName
                        )

                    }
                    "cookbook_selection_single" -> {
                        viewModel.trackingHelper.trackAction_SalvaRicettaUnRicettario(
                            product = tagActionBundle,
                            nomeRicettario = cookBookName
                        )
                        viewModel.trackingHelper.trackState_SceltaRicettario()
                    }
                    "cookbook_selection_multiple" -> {
                        viewModel.trackingHelper.trackAction_SalvaRicettaMoltiRicettari(
                            product = tagActionBundle
                        )
                        viewModel.trackingHelper.trackState_SceltaRicettario()
                    }
                }
            }
            "top_bar_action_id_share" -> {
                // It true for all cases the recipe is shared
                viewModel.trackingHelper.trackAction_TapItemCondividiRicetta(
                    product = ProductDataTrackingBundle.fromRecipe(
                        recipe = viewModel.recipe,
                        group = viewModel.recipeGroup
                    ),
                    canaleCondivisione = ""
                )

                // The share tap is tracked before this point. So with an empty share URL the tap
                // is still recorded, but execute returns without propagating ShareRecipe.
                viewModel.propagateEvent(
                    event = RecipeDetailViewModel.Event.ShareRecipe(
                        url = viewModel.recipe.recipeShareUrl.ifEmpty {
                            null
                        } ?: return
                    )
                )
            }
        }
    }
}
