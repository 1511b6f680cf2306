/*
 * Builds the overview tab's go-back-where-you-left-of section from ready recipe card states, with
 * a title looked up by key in the dictionary wrapper.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun goBackWhereYouLeftSectionFlow(
    wrapper: DictionaryWrapper,
    recipeList: List<RecipesUIState.OverviewTab.OverviewRecipeCardUIState>
): RecipesUIState.OverviewTab.GoBackWhereYouLeftOfSection? {

    // Returning null rather than an empty section leaves the section out.
    if (recipeList.isEmpty()) { return null }

    // Cards are passed in as given, so their order matches the input.
    return RecipesUIState.OverviewTab.GoBackWhereYouLeftOfSection(
        title = wrapper["mobileapp_label_go_back_where_you_left_of"],
        recipes = recipeList
    )
}
