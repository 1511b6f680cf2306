/*
 * Holds services-screen state; by default there is no top bar, description or cards, and
 * isEmptyState is true.
 */
package it.bravetro.app.view.menu.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class BravetroServicesUIState(
    val topBarState: BravetroTopBarState? = null,
    val description: String? = null,
    val cards: List<BravetroServicesCardState> = emptyList(),
    val isEmptyState: Boolean = true,
)
