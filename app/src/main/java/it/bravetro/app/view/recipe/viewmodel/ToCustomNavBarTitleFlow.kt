/*
 * Wraps each emitted title string in a top bar state with a single search action on the right, so
 * every new title rebuilds the whole bar state.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<String>.toCustomNavBarTitleFlow(): Flow<BravetroTopBarState> {
    // Only the title changes between emissions; the action's id, icon and accessibility text are
    // fixed.
    return map { it: String ->
        BravetroTopBarState(
            title = it,
            rightActions = listOf(
                BravetroTopBarIconAction(
                    "top_bar_action_search",
                    R.drawable.ic_search_grey,
                    R.string.alt_text_search_recipes
                )
            )
        )
    }
}
