/*
 * Immutable screen state for the prize products list. Every field has a default, and
 * errorPlaceholder stays null when no error is shown.
 */
package it.bravetro.app.view.mipremio.state

import it.bravetro.app.compose.placeholder.error.state.ErrorCommonPlaceholderUIState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.FilterFloatingActionButtonState
import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView

data class MipremioProductsListUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val headerUIState: MipremioHeaderUIState = MipremioHeaderUIState(),
    val filterChips: List<MiPremioFilterItemModelView> = emptyList(),
    val productsCards: List<CardMiPremioModelView> = emptyList(),
    val fabState: FilterFloatingActionButtonState = FilterFloatingActionButtonState(false, false),
    val errorPlaceholder: ErrorCommonPlaceholderUIState? = null,
) {
    /**
     * Computed in the constructor from fabState, so copy() recomputes it. As a body property it is
     * not part of equals, hashCode or toString.
     */
    val isFiltering: Boolean = fabState.isFiltering
}
