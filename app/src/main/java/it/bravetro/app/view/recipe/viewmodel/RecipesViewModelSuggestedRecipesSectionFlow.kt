/*
 * Builds the overview tab's suggested recipes section, with its title and see-all labels, from a
 * recipe list, or returns null when the list is empty.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

fun suggestedRecipesSection(
    labels: DictionaryWrapper,
    recipeTypes: List<String>,
    allRecipes: List<Recipe>
) = if (allRecipes.isEmpty()) {
    // return null if there are no suggested recipes
    null
} else {
    // Cards are grouped into rows of two, so 5 recipes give rows (1,2), (3,4) and (5,null), with
    // only the last row's second slot ever null.
    RecipesUIState.OverviewTab.SuggestedRecipesSection(
        labels["mobileapp_label_suggested_recipes"],
        labels["mobileapp_label_see_all"],
        allRecipes
            .map { recipe ->
                RecipesUIState.OverviewTab.OverviewRecipeCardUIState.from(
                    recipe,
                    recipeTypes
                )
            }
            .chunked(2)
            .map { recipeRow ->
                Pair(recipeRow[0], recipeRow.getOrNull(1))
            }
    )
}
