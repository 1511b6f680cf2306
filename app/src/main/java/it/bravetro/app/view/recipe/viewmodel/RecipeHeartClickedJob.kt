/*
 * Handles a tap on a recipe card's heart. It first chooses a tracking label for the section, with
 * null for "go back where you left off". It then finds the Recipe in that section's current flow
 * list by the card's key and asks cookBookHelper to toggle it as a favourite. Finally it maps the
 * response's actionTag to one of four tracking calls. The toggle still happens for the untracked
 * section, because the label is checked only after the helper returns.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel.SectionWithRecipesEnum
import kotlinx.coroutines.flow.first

/** Toggles the recipe as favourite and tracks the resulting cookbook action for the given section. */
internal suspend fun RecipesViewModel.recipeHeartClickedJob(
    fromSection: SectionWithRecipesEnum,
    recipeCard: RecipesUIState.OverviewTab.OverviewRecipeCardUIState
) {
    // No tracking for the "go back where you left off" section
    val trackingSection = when (fromSection) {
        SectionWithRecipesEnum.SuggestedRecipes -> {
            "Consigliati"
        }

        SectionWithRecipesEnum.PopularRecipes -> {
            "Popolari"
        }

        SectionWithRecipesEnum.LatestRecipesUploaded -> {
            "Consigliati"
        }

        SectionWithRecipesEnum.GoBackWhereYouLeftOf -> {
            null
        }
    }

    // The lookup matches recipeKey against the card's key. A miss yields null, which stops the job
    // at the next step before any toggle.
    val recipe: Recipe? = when (fromSection) {
        SectionWithRecipesEnum.SuggestedRecipes -> {
            val suggestedRecipes = suggestedRecipesFlow.first()
            suggestedRecipes.firstOrNull { it.recipeKey == recipeCard.key }
        }

        SectionWithRecipesEnum.LatestRecipesUploaded -> {
            val latestUploadedRecipes = latestUploadedRecipesFlow.first()
            latestUploadedRecipes.firstOrNull { it.recipeKey == recipeCard.key }
        }

        SectionWithRecipesEnum.PopularRecipes -> {
            val popularRecipes = popularRecipesFlow.first()
            popularRecipes.firstOrNull { it.recipeKey == recipeCard.key }
        }

        SectionWithRecipesEnum.GoBackWhereYouLeftOf -> {
            val lastRecipesViewed = lastRecipesViewedListFlow.first()
            lastRecipesViewed.firstOrNull { it.recipeKey == recipeCard.key }
        }
    }

    // There are two early exits here. A null recipe skips the toggle entirely, and a null helper
    // response means the toggle produced nothing to track.
    val cookBookHelperResponse = cookBookHelper.performRecipeFavouriteToggleSuspend(recipe = recipe ?: return) ?: return

    // For the "go back" section the favourite state has already changed by this point, but no
    // tracking is sent.
    if (trackingSection == null) {
        return
    }

    // Any actionTag other than these four strings sends no tracking. The "multiple" case sends no
    // cookbook name, while the other three do.
    when (cookBookHelperResponse.actionTag) {
        "cookbook_selection_none" -> {
            // orEmpty() sends an empty string when the helper returned no cookbook name.
            trackingHelper.trackAction_TapCuoreRicettaPreferitiNoRicettario(
                ProductDataTrackingBundle.fromRecipe(recipe, trackingSection),
                cookBookHelperResponse.cookBookName.orEmpty()
            )
        }

        "cookbook_selection_single" -> {
            trackingHelper.trackAction_TapCuoreRicettaPreferitiUnRicettario(
                ProductDataTrackingBundle.fromRecipe(recipe, trackingSection),
                cookBookHelperResponse.cookBookName.orEmpty()
            )
        }

        "cookbook_selection_multiple" -> {
            trackingHelper.trackAction_TapCuoreRicettaPreferitiMoltiRicettari(
                ProductDataTrackingBundle.fromRecipe(recipe, trackingSection)
            )
        }

        "cookbook_recipe_removed" -> {
            trackingHelper.trackAction_TapEliminaRicettaPreferitiMoltiRicettari(
                ProductDataTrackingBundle.fromRecipe(recipe, trackingSection),
                cookBookHelperResponse.cookBookName.orEmpty()
            )
        }
    }
}
