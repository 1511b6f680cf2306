/*
 * Gathers the top bar, header, filter chips, product cards, filter button state and an optional
 * error placeholder into a single products list UI state. It adds no logic of its own and passes a
 * null error placeholder through unchanged.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView
import it.bravetro.app.view.mipremio.state.MipremioHeaderUIState
import it.bravetro.app.view.mipremio.state.MipremioProductsListUIState

// Adapts the MipremioProductsListUIState constructor to a suspend function
internal object MipremioProductListViewModelUiState {
	/**
	 * Arguments are forwarded by position rather than by name, so this parameter order must stay
	 * aligned with the state's constructor.
	 */
	operator suspend fun invoke(topBarState: BravetroTopBarState, headerUIState: MipremioHeaderUIState, filterChips: List<MiPremioFilterItemModelView>, productsCards: List<CardMiPremioModelView>, fabState: FilterFloatingActionButtonState, errorPlaceholder: ErrorCommonPlaceholderUIState?):
			MipremioProductsListUIState = MipremioProductsListUIState(topBarState, headerUIState, filterChips, productsCards, fabState, errorPlaceholder)
}
