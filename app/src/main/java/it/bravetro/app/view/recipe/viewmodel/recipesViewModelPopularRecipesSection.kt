/*
 * Builds the popular-recipes section with dictionary-looked-up title and see-all text, turning
 * each recipe into a card state in input order.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun RecipesViewModel.popularRecipesSection(
    dictionaryWrapper: DictionaryWrapper,
    favourites: List<String>,
    recipes: List<Recipe>
) : RecipesUIState.OverviewTab.PopularRecipesSection? {
    // No recipes yields null instead of an empty section.
    return if (recipes.isEmpty())
        null
    else RecipesUIState.OverviewTab.PopularRecipesSection(
        title = dictionaryWrapper.get("mobileapp_label_popular_recipes"),
        seeAllText = dictionaryWrapper.get("mobileapp_label_see_all"),
        recipes = recipes.map {
            // Uses the same card mapping as latestTwoRecipeCards, but with no two-item limit.
            RecipesUIState.OverviewTab.OverviewRecipeCardUIState.from(it, favourites)
        }
    )
}
