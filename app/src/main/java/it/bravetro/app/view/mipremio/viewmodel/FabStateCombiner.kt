package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.state.FilterFloatingActionButtonState

private class FabStateCombiner : suspend (Boolean, Boolean) -> FilterFloatingActionButtonState {
    /**
     * The filter button flag sets isEnabled rather than visibility; the footer flag passes through
     * unchanged.
     */
    override suspend fun invoke(
        showFooter: Boolean,
        showFilterButton: Boolean
    ) = FilterFloatingActionButtonState(
        showFooter = showFooter,
        isEnabled = showFilterButton
    )
}
