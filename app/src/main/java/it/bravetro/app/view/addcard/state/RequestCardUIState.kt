/*
 * Immutable screen state for a yes/no card request prompt: top bar, optional image URL, two button
 * labels, title and description.
 */
package it.bravetro.app.view.addcard.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class RequestCardUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val topImageUrl: String? = null,
    val noButtonLabel: String = "",
    val yesButtonLabel: String = "",
    val title: String = "",
    val description: String = ""
)
