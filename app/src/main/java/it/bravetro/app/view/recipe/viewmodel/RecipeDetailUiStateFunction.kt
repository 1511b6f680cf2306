/*
 * Gathers the top bar, header, ingredients, bottom section and sponsor flag into one recipe detail
 * UI state, so each part can be produced separately and merged whenever any of them changes.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.recipe.state.RecipeDetailUIState

// Adapts the RecipeDetailUIState constructor to a suspend function usable when combining flows
internal object RecipeDetailUiStateFunction: suspend (BravetroTopBarState, RecipeDetailUIState.Header, RecipeDetailUIState.IngredientsSection, RecipeDetailUIState.BottomSection, Boolean) -> RecipeDetailUIState {
    override suspend fun invoke(
        topBarState: BravetroTopBarState,
        headerState: RecipeDetailUIState.Header,
        ingredientsSection: RecipeDetailUIState.IngredientsSection,
        bottomSection: RecipeDetailUIState.BottomSection,
        sponsorVisible: Boolean
    ): RecipeDetailUIState {
        // Each part is passed through unchanged in the constructor's own order, so the result
        // always mirrors the exact values of that call.
        return RecipeDetailUIState(
            topBarState,
            headerState,
            ingredientsSection,
            bottomSection,
            sponsorVisible,
        )
    }
}
