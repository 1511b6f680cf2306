/*
 * Builds the latest-uploaded-recipes section with dictionary-looked-up title and see-all text, or
 * returns null when there are no cards to show.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun RecipesViewModel.latestRecipesUploadedSection(
    dictionaryWrapper: DictionaryWrapper,
    mappedCards: List<RecipesUIState.OverviewTab.OverviewRecipeCardUIState>
): RecipesUIState.OverviewTab.LatestRecipesUploadedSection? = if (mappedCards.isEmpty()) null else RecipesUIState.OverviewTab.LatestRecipesUploadedSection(
    title = dictionaryWrapper.get("mobileapp_label_latest_recipes_loaded"),
    seeAllText = dictionaryWrapper.get("mobileapp_label_see_all"),
    row = mappedCards.chunked(2) { it[0] to it.getOrNull(1) },
)
