/*
 * Models the chef list screen as loaded, failed or not yet loaded. Every case exposes a top bar
 * state, so the bar can be drawn whatever the content.
 */
package it.bravetro.app.view.recipe.state

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import it.bravetro.app.compose.state.BravetroTopBarState

interface RecipeChefSaporieUIState {

    val topBarState: BravetroTopBarState

    data class Filled(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val chefs: List<ChefCircleUIState> = emptyList()
    ) : RecipeChefSaporieUIState

    data class Error(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val errorPlaceholder: ErrorCommonPlaceholderUIState = ErrorCommonPlaceholderUIState()
    ) : RecipeChefSaporieUIState

    data object Uninitialized : RecipeChefSaporieUIState {
        /**
         * Uninitialized is a single object with no constructor, so it carries a default bar state.
         */
        override val topBarState = BravetroTopBarState()
    }

}
