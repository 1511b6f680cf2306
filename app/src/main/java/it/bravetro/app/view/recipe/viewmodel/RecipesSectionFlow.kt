/*
 * Turns the outcome of a recipe request into the UI state of the results section. The initial
 * state picks a placeholder by search mode, and an error reuses the common error placeholder. A
 * successful but empty result shows a no-results placeholder. A non-empty result becomes a list of
 * recipe cards, each checked against the favourite ids. Texts are looked up in the dictionary by
 * key.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import it.bravetro.app.view.recipe.destination.RecipesSearchMode
import it.bravetro.app.view.recipe.state.RecipesSearchUIState
import it.bravetro.app.view.recipe.viewmodel.RecipesSearchViewModel.RecipeRequestResult
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun recipesSectionFlow(
    searchMode: RecipesSearchMode,
    recipeRequestResult: RecipeRequestResult,
    commonErrorUIState: ErrorCommonPlaceholderUIState,
    dictionary: DictionaryWrapper,
    favouriteRecipesId: List<String>,
) = when (recipeRequestResult) {
    is RecipeRequestResult.Init -> when (searchMode) {
        RecipesSearchMode.AdviseMe -> RecipesSearchUIState.Section.Placeholder(
            imageResId = R.drawable.icone_non_sai_cosa_mangiare,
            title = dictionary["mobileapp_label_recipes_empty_view_title"],
            description = dictionary["mobileapp_label_recipes_empty_view_description"],
        )

        RecipesSearchMode.Manual -> RecipesSearchUIState.Section.Placeholder(
            imageResId = R.drawable.icone_crea_ricettario,
            title = dictionary["mobileapp_label_search_among_the_recipes"],
            description = dictionary["mobileapp_label_ingredients_times_and_preparation_methods"],
        )

        // Category detail has no initial placeholder, so Init maps to the Invalid section state.
        RecipesSearchMode.CategoryDetail -> RecipesSearchUIState.Section.Invalid
    }

    is RecipeRequestResult.Error -> RecipesSearchUIState.Section.Placeholder(
        imageResId = commonErrorUIState.imageResId,
        title = commonErrorUIState.title,
        description = commonErrorUIState.description,
    )

    is RecipeRequestResult.Success -> when {
        // A successful but empty result gets its own placeholder rather than an empty card list.
        recipeRequestResult.recipes.isEmpty() -> RecipesSearchUIState.Section.Placeholder(
            imageResId = R.drawable.icona_prodotto_generico,
            title = dictionary["mobileapp_label_no_recipe_found"],
            description = dictionary["mobileapp_label_no_product_found_description"],
        )

        else -> {
            // One card per recipe, in the same order; missing text fields other than the tags
            // become empty strings, so those card fields never receive null.
            val cardUIStates = recipeRequestResult.recipes
                .map { recipe ->
                    val recipeId = recipe.recipeKey
                    val title = recipe.title.orEmpty()
                    val imageUrl = recipe.cookBookImage.orEmpty()
                    // Linear lookup in the favourite id list; a recipe is marked favourite only if
                    // its key appears there.
                    val isFavorite = recipeId in favouriteRecipesId
                    val level = recipe.level.orEmpty()
                    val kcal = recipe.quantity.orEmpty()
                    val time = recipe.time.orEmpty()
                    // Only the first two tags become chips, and a missing or blank tag gives null.
                    // For tags ["veg", " ", "fast"], chipOne is "veg", chipTwo is null and "fast"
                    // is dropped.
                    val chipOne = recipe.tags?.firstOrNull()?.takeIf { it.isNotBlank() }
                    val chipTwo = recipe.tags?.getOrNull(1)?.takeIf { it.isNotBlank() }

                    RecipesSearchUIState.Section.Filled.RecipeCard(
                        key = recipeId,
                        name = title,
                        image = imageUrl,
                        isFav = isFavorite,
                        cookingDifficulty = level,
                        cookingQuantity = kcal,
                        cookingTime = time,
                        tag1 = chipOne,
                        tag2 = chipTwo,
                    )
                }

            RecipesSearchUIState.Section.Filled(
                recipesCards = cardUIStates,
            )
        }
    }
}
