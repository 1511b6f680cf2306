/*
 * Builds the categories tab state from a category list. An empty list gives error content that
 * copies the image, title and description of the given placeholder. Otherwise every category goes
 * into the all section, and categories flagged mostViewedClicked also go into the most-viewed
 * section. Section and tab titles come from dictionary lookups.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import it.bravetro.app.model.remote.data.RecipeCategory
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun categoriesTabFlow(
    dictionaryWrapper: DictionaryWrapper,
    categoryList: List<RecipeCategory>,
    emptyPlaceholder: ErrorCommonPlaceholderUIState
): RecipesUIState.CategoriesTab {
    val content = if (categoryList.isEmpty()) {
        RecipesUIState.CategoriesTab.Content.Error(
            imageResId = emptyPlaceholder.imageResId,
            title = emptyPlaceholder.title,
            description = emptyPlaceholder.description
        )
    } else {
        val mostSearches = mutableListOf<RecipesUIState.CategoriesCommonSection.Item>()
        val allItems = mutableListOf<RecipesUIState.CategoriesCommonSection.Item>()
        for (category in categoryList) {
            // A flagged category lands in both lists: three categories with one flagged give one
            // most-viewed item and three all items.
            if (category.mostViewedClicked) {
                mostSearches += RecipesUIState.CategoriesCommonSection.Item(
                    category.categoryId.orEmpty(),
                    category.imagePath.orEmpty(),
                    category.label.orEmpty()
                )
            }
            allItems += RecipesUIState.CategoriesCommonSection.Item(
                category.categoryId.orEmpty(),
                category.imagePath.orEmpty(),
                category.label.orEmpty()
            )
        }

        // Null when no category is flagged, so the filled content then has no most-viewed section.
        val categoriesMostSearch = if (mostSearches.isEmpty()) null else
            RecipesUIState.CategoriesCommonSection(
                title = dictionaryWrapper["mobileapp_label_product_section_tab_categories_most_viewed"],
                items = mostSearches
            )
        // This branch runs only for a non-empty list and every category is added, so this section
        // is never null here.
        val allCategories = if (allItems.isEmpty()) null else
            RecipesUIState.CategoriesCommonSection(
                title = dictionaryWrapper["mobileapp_label_product_section_tab_categories_all"],
                items = allItems
            )

        RecipesUIState.CategoriesTab.Content.Filled(
            mostVisitedSection = categoriesMostSearch,
            allSection = allCategories
        )
    }

    // The tab label is looked up in both the empty and the filled case.
    return RecipesUIState.CategoriesTab(
        label = dictionaryWrapper["mobileapp_label_product_section_tab_categories"],
        content = content
    )
}
