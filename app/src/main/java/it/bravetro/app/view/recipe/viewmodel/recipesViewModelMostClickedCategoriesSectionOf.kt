/*
 * Maps recipe categories into the most-clicked-categories section, with a dictionary-looked-up
 * title and one item per category in input order.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.RecipeCategory
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun RecipesViewModel.mostClickedCategoriesSectionOf(
    wrapper: DictionaryWrapper,
    categories: List<RecipeCategory>
): RecipesUIState.CategoriesCommonSection? {
    // An empty list yields no section instead of a titled section with no items.
    if (categories.isEmpty())
        return null
    return RecipesUIState.CategoriesCommonSection(
        title = wrapper.get("mobileapp_label_most_clicked_categories"),
        items = categories.map { category ->
            RecipesUIState.CategoriesCommonSection.Item(
                id = category.categoryId ?: "",
                url = category.imagePath ?: "",
                text = category.label ?: ""
            )
        }
    )
}
