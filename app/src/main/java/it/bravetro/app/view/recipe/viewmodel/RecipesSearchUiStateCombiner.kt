/*
 * Holds a single operator that packs six already-built pieces of screen state into one
 * RecipesSearchUIState, with no checks or transformation.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.FilterChipsState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import it.bravetro.app.view.recipe.state.RecipesSearchUIState

// Builds the screen state from the values of the combined flows
internal object RecipesSearchUiStateCombiner {
    /**
     * Because it is an invoke operator, callers write RecipesSearchUiStateCombiner(...) directly;
     * each argument is passed positionally, so this parameter order must follow the
     * RecipesSearchUIState constructor.
     */
    suspend operator fun invoke(
        topBar: BravetroTopBarState,
        searchTextField: BravetroTextFieldState,
        filterChips: FilterChipsState,
        subCategories: List<RecipesSearchUIState.SubCategory>,
        section: RecipesSearchUIState.Section,
        filterFab: FilterFloatingActionButtonState,
    ): RecipesSearchUIState = RecipesSearchUIState(
        topBar,
        searchTextField,
        filterChips,
        subCategories,
        section,
        filterFab,
    )
}
