package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.compose.state.FilterFloatingActionButtonState

internal fun filterFabState(
    areAllCollapsed: Boolean,
    areWithdrawNoneCollapsed: Boolean,
    areReceiveNoneCollapsed: Boolean
): FilterFloatingActionButtonState {
    // Visible if either of the first two holds; isFiltering follows the third alone.
    return FilterFloatingActionButtonState(
        isVisible = areAllCollapsed || areWithdrawNoneCollapsed,
        isFiltering = areReceiveNoneCollapsed,
    )
}
