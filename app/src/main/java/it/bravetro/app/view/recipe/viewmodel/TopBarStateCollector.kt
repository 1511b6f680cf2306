/*
 * Turns each upstream cook book item into a top bar state and forwards it downstream, one state
 * per item.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.CookBookItem
import kotlinx.coroutines.flow.FlowCollector

internal class TopBarStateCollector(
    private val downstream: FlowCollector<BravetroTopBarState>
) : FlowCollector<CookBookItem?> {
    override suspend fun emit(
        value: CookBookItem?
    ) {
        // A null item still yields a state, with an empty title, and the single menu action is
        // rebuilt on every emission.
        val topBarState = BravetroTopBarState(
            title = value?.name.orEmpty(),
            rightActions = listOf(
                BravetroTopBarIconAction(
                    id = "top_bar_action_menu",
                    iconResId = R.drawable.ic_more_grey,
                    contentDescriptionResId = R.string.alt_text_cookbook_options
                )
            )
        )
        downstream.emit(value = topBarState)
    }
}
