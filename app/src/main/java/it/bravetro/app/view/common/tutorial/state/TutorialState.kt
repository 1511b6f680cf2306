/*
 * Immutable state for a tutorial screen: an optional top bar, skip and final labels, and the list
 * of pages.
 */
package it.bravetro.app.view.common.tutorial.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * By default the top bar has one right-side close action, the labels are empty and there are no
 * pages.
 */
data class TutorialState(
    val topBarState: BravetroTopBarState? = BravetroTopBarState(
        rightActions = listOf(BravetroTopBarIconAction("close_button_toolbar_module", R.drawable.ic_close_orange)),
    ),
    override val skipLabel: String = "",
    override val finalLabel: String = "",
    override val pageList: List<TutorialPageState> = emptyList(),
) : ITutorialState
