/*
 * Builds the whole card detail state from its five parts in one call. The object keeps no state,
 * so each invoke gives a new CardDetailUIState made only from the arguments passed in.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.card.state.CardDetailUIState

internal object CardDetailViewModelUiStateConstructor {
    /**
     * Puts its five arguments unchanged into the state, as CardDetailViewModel.uiState does.
     */
    suspend operator fun invoke(
        state: BravetroTopBarState,
        detail: CardDetailUIState.UserCardDetail,
        card: CardDetailUIState.Page.Card,
        movements: CardDetailUIState.Page.Movements,
        isUserMissingCard: Boolean
    ): CardDetailUIState = CardDetailUIState(
        topBarState = state,
        cardUiState = detail,
        cardPage = card,
        movementsPage = movements,
        isUserMissingCard = isUserMissingCard
    )
}
