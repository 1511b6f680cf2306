/*
 * Runs a recipe search after checking the query against the search mode, and converts the outcome
 * into a RecipeRequestResult, tracking the result count on success.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.RecipeCategory
import it.bravetro.app.view.recipe.categories.bundle.RecipeCategoriesDetailFilterDialogBundle
import it.bravetro.app.view.recipe.destination.RecipesSearchMode
import it.bravetro.app.view.recipe.viewmodel.RecipesSearchViewModel.RecipeRequestResult

internal suspend fun RecipesSearchViewModel.requestRecipes(
    searchMode: RecipesSearchMode,
    searchQuery: String,
    category: RecipeCategory?,
    selectedSubCategory: String?,
    filterRecipes: RecipeCategoriesDetailFilterDialogBundle,
    oneChipSelected: Boolean,
): RecipeRequestResult {
    // A query is only used once it is longer than three characters
    val validQuery = when (searchMode) {
        // Category detail always searches: a query of one to three characters is replaced by an
        // empty string, so "pa" searches as "" while "pasta" is kept.
        RecipesSearchMode.CategoryDetail -> {
            searchQuery.takeIf { s -> s.length > 3 || s.isEmpty() }.orEmpty()
        }

        // Here a short query is accepted only when a chip is selected; otherwise the search is
        // skipped and Init is returned.
        RecipesSearchMode.AdviseMe, RecipesSearchMode.Manual -> {
            searchQuery.takeIf { s -> s.length > 3 || oneChipSelected }
                ?: return RecipeRequestResult.Init
        }
    }

    val recipes = performRecipeSearchListSuspend(
        searchString = validQuery,
        category = category,
        subCategoryTagId = selectedSubCategory.orEmpty(),
        filterBundle = filterRecipes,
    )

    // Any failure maps to Error without keeping its cause.
    return recipes.fold(
        onSuccess = { recipes ->
            trackingHelper.trackState_VisualizzazionePaginaRisultatiRicercaRicette(
                mode = searchMode,
                categoriaRicetta = "",
                numeroRisultatiRicerca = recipes.size.toString(),
            )

            RecipeRequestResult.Success(recipes)
        },

        onFailure = {
            RecipeRequestResult.Error
        },
    )
}
