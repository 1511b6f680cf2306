package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.compose.state.FilterFloatingActionButtonState

private fun filterFabState(
    areAllCollapsed: Boolean,
    areWithdrawNoneCollapsed: Boolean,
    areReceiveNoneCollapsed: Boolean
): FilterFloatingActionButtonState {
    // Enabled if all are collapsed or withdraw-none is; disabled tracks receive-none alone.
    return FilterFloatingActionButtonState(
        isEnabled = areAllCollapsed || areWithdrawNoneCollapsed,
        isDisabled = areReceiveNoneCollapsed,
    )
}
