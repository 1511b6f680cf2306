/*
 * Picks the top bar title for a search mode: category detail shows the category's own label, while
 * the other two modes show fixed dictionary texts.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.RecipeCategory
import it.bravetro.app.view.recipe.destination.RecipesSearchMode
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun RecipesSearchMode.topBarState(
    dictionaryWrapper: DictionaryWrapper,
    category: RecipeCategory?,
): BravetroTopBarState {
    val label = when (this) {
        // With no category, or a category without label, the title is an empty string.
        RecipesSearchMode.CategoryDetail -> category?.label.orEmpty()
        RecipesSearchMode.Manual -> dictionaryWrapper["mobileapp_label_search_recipes"]
        RecipesSearchMode.AdviseMe -> dictionaryWrapper["mobileapp_label_recipes_empty_view_title"]
    }

    val viewState = BravetroTopBarState(
        label,
    )

    return viewState
}
