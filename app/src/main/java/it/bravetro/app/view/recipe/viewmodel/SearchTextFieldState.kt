/*
 * Builds the search field state for a mode: the mode selects a dictionary key, its looked-up text
 * becomes the label, and a grey search icon is set.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.view.recipe.destination.RecipesSearchMode
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun RecipesSearchMode.searchTextFieldState(dictionaryWrapper: DictionaryWrapper): BravetroTextFieldStateImpl {
    val label = when (this) {
        RecipesSearchMode.CategoryDetail -> "mobileapp_label_search_among_the_recipes"
        // Manual and AdviseMe share one key; as an expression the when must cover each mode.
        RecipesSearchMode.Manual, RecipesSearchMode.AdviseMe -> "mobileapp_label_insert_the_produtcs"
    }

    val state = BravetroTextFieldState(
        dictionaryWrapper[label],
        R.drawable.ic_search_grey,
    )

    return state
}
