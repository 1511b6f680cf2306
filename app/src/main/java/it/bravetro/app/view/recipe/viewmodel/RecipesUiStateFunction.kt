package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.recipe.state.RecipesUIState

/**
 * Builds a [RecipesUIState] from the top bar state and the overview, categories and cookbooks tabs.
 */
object RecipesUiStateFunction {
    /**
     * This only bundles its arguments; nothing is validated here.
     */
    suspend operator fun invoke(
        topBarState: BravetroTopBarState,
        overviewTab: RecipesUIState.OverviewTab,
        categoriesTab: RecipesUIState.CategoriesTab,
        cookbookTab: RecipesUIState.CookbooksTab
    ) = RecipesUIState(
        topBarState,
        overviewTab,
        categoriesTab,
        cookbookTab
    )
}
