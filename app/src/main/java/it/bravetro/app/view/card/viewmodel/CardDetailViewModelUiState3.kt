package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.card.state.CardDetailUIState

internal object CardDetailViewModelUiState3 {
    /**
     * Forwards its five arguments unchanged to CardDetailViewModel.uiStateLambda11.
     */
    suspend operator fun invoke(
        state: BravetroTopBarState,
        detail: CardDetailUIState.UserCardDetail,
        card: CardDetailUIState.Page.Card,
        movements: CardDetailUIState.Page.Movements,
        z: Boolean
    ): CardDetailUIState = CardDetailViewModel.uiStateLambda11(state, detail, card, movements, z)
}
