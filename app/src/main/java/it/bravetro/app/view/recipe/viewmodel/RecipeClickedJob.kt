/*
 * Turns a tap on a recipe card into an OpenRecipe event for the view model, chosen by the section
 * the card belongs to. For the suggested, popular and latest sections it reads the current list
 * from that section's flow, finds the recipe with the card's key, sends a tap tracking event, and
 * then loads the full recipe from the repository by the card's cookbook URL. The "go back where
 * you left off" section sends no tracking event. It tries sources in a fixed order: the cookbook
 * URL, then the node name, then, for digital cards only, the last-viewed list. It is a suspend
 * function because it awaits flows and Rx singles.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel.Event
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel.SectionWithRecipesEnum
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await

/** Tracks the tap on a recipe card of the given section and opens the matching recipe. */
internal suspend fun RecipesViewModel.recipeClickedJob(
    fromSection: SectionWithRecipesEnum,
    recipeCard: RecipesUIState.OverviewTab.OverviewRecipeCardUIState
) {
    // In every branch, missing data ends the job through an early return or a skipped block, and
    // no event is emitted.
    when (fromSection) {
        SectionWithRecipesEnum.SuggestedRecipes -> {
            // first() takes only the value the flow holds at the time of the tap and then stops
            // collecting.
            val suggestedRecipes = suggestedRecipesFlow.first()
            // clickedRecipe is null when the card's key is no longer in the list, and it is passed
            // to tracking as it is.
            val clickedRecipe = suggestedRecipes.firstOrNull { it.recipeKey == recipeCard.key }
            trackingHelper.trackAction_Tap_Item_Ricetta(
                ProductDataTrackingBundle.fromRecipe(
                    clickedRecipe,
                    "Consigliati"
                )
            )
            // Tracking runs before this check, so a card without a cookbook URL is still tracked
            // but opens nothing.
            val cookbookUrl = recipeCard.cookbookUrl ?: return
            // await() suspends until the repository's Rx Single emits, so the event carries the
            // freshly loaded recipe rather than the list item.
            val openRecipe = recipeRepository.getRecipeByUrlSingle(cookbookUrl).await()!!
            propagateEvent(Event.OpenRecipe(openRecipe, false))
        }

        SectionWithRecipesEnum.PopularRecipes -> {
            val popularRecipes = popularRecipesFlow.first()
            val clickedRecipe = popularRecipes.firstOrNull { it.recipeKey == recipeCard.key }
            trackingHelper.trackAction_Tap_Item_Ricetta(
                ProductDataTrackingBundle.fromRecipe(
                    clickedRecipe,
                    "Popolari"
                )
            )
            val cookbookUrl = recipeCard.cookbookUrl ?: return
            val openRecipe = recipeRepository.getRecipeByUrlSingle(cookbookUrl).await()!!
            propagateEvent(Event.OpenRecipe(openRecipe, false))
        }

        SectionWithRecipesEnum.LatestRecipesUploaded -> {
            val latestUploadedRecipes = latestUploadedRecipesFlow.first()
            val clickedRecipe = latestUploadedRecipes.firstOrNull { it.recipeKey == recipeCard.key }
            trackingHelper.trackAction_Tap_Item_Ricetta(
                ProductDataTrackingBundle.fromRecipe(
                    clickedRecipe,
                    "Popolari"
                )
            )
            val cookbookUrl = recipeCard.cookbookUrl ?: return
            val openRecipe = recipeRepository.getRecipeByUrlSingle(cookbookUrl).await()!!
            propagateEvent(Event.OpenRecipe(openRecipe, false))
        }

        // The cookbook URL wins when it is present, and the node name is used only if the URL is
        // null.
        SectionWithRecipesEnum.GoBackWhereYouLeftOf -> {
            val cookbookUrl = recipeCard.cookbookUrl
            if (cookbookUrl != null) {
                val openRecipe = recipeRepository.getRecipeByUrlSingle(cookbookUrl).await()!!
                propagateEvent(Event.OpenRecipe(openRecipe, false))
            } else {
                val nodeName = recipeCard.nodeName
                if (nodeName != null) {
                    // The repository call itself may return null, hence the safe call before
                    // await(). A null response or an empty recipes list results in no event.
                    val response = recipeRepository.getRecipeDetailSaporie(nodeName)?.await()
                    val firstRecipeFromResponse = response?.recipes?.getOrNull(0)
                    if (firstRecipeFromResponse != null) {
                        // Only this path passes true and the "Saporie" source, while every other
                        // path passes false.
                        propagateEvent(Event.OpenRecipe(firstRecipeFromResponse, true, "Saporie"))
                    }
                } else {
                    // A card that is not digital and has neither a URL nor a node name does
                    // nothing.
                    if (recipeCard.isDigital) {
                        val lastRecipesViewed = lastRecipesViewedListFlow.first()
                        // A digital card opens the stored last-viewed recipe directly, with no
                        // repository fetch.
                        val clickedRecipe = lastRecipesViewed.firstOrNull { it.recipeKey == recipeCard.key } ?: return
                        propagateEvent(Event.OpenRecipe(clickedRecipe, false))
                    }
                }
            }
        }
    }
}
