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
	 * Arguments are forwarded in constructor order: top bar, header, filters, cards, filter
	 * button, error. The error may be null and is passed unchanged. Being suspend lets this fit
	 * suspending transform lambdas.
	 */
	operator suspend fun invoke(p1: BravetroTopBarState, p2: MipremioHeaderUIState, p3: List<MiPremioFilterItemModelView>, p4: List<CardMiPremioModelView>, p5: FilterFloatingActionButtonState, p6: ErrorCommonPlaceholderUIState?):
			MipremioProductsListUIState = MipremioProductsListUIState(p1, p2, p3, p4, p5, p6)
}
