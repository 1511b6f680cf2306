package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.state.FilterFloatingActionButtonState

internal class FabStateCombiner : suspend (Boolean, Boolean) -> FilterFloatingActionButtonState {
    /**
     * The filter button flag sets isFiltering rather than visibility; the footer flag sets
     * isVisible.
     */
    override suspend fun invoke(
        showFooter: Boolean,
        showFilterButton: Boolean
    ) = FilterFloatingActionButtonState(
        isVisible = showFooter,
        isFiltering = showFilterButton
    )
}
