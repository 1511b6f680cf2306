/*
 * Restricts this screen state to three closed cases, so a when expression over it needs no else
 * branch.
 */
package it.bravetro.app.view.sustainability.state

import it.bravetro.app.compose.state.BravetroTopBarState

public sealed interface SustainabilityIncomingInitiativeUIState {

    /**
     * Only imageUrl and title may be null; description falls back to empty text instead.
     */
    public data class Valid(
        val topBarState: BravetroTopBarState = BravetroTopBarState(),
        val imageUrl: String? = null,
        val title: String? = null,
        val description: String = ""
    ) : SustainabilityIncomingInitiativeUIState

    /**
     * Invalid and Back carry no data.
     */
    public data object Invalid : SustainabilityIncomingInitiativeUIState

    public data object Back : SustainabilityIncomingInitiativeUIState
}
