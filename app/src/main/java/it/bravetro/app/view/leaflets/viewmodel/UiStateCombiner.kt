package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.leaflets.state.LeafletEmptyPlaceholder
import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterFabState
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.leaflets.state.LeafletProductListHeader
import it.bravetro.app.view.leaflets.state.LeafletProductsState
import it.bravetro.app.view.leaflets.state.LeafletTopBarState

/** Combines the parts of the products screen into its UI state. */
internal class UiStateCombiner {

  /**
   * Nothing here suspends or validates. Each argument is passed straight into the state, with
   * filteredProducts stored as productCards and cartDetails as mechanicsBackground. Callers must pass
   * products that are already filtered.
   */
  suspend fun invoke(
    layoutState: LeafletTopBarState,
    topBar: LeafletProductListHeader,
    barState: BravetroTextFieldState,
    fabState: LeafletFilterFabState,
    filteredProducts: List<LeafletProduct>,
    categories: List<LeafletFilter.Category>,
    placeholder: LeafletEmptyPlaceholder,
    cartDetails: Int,
  ): LeafletProductsState {
    return LeafletProductsState(
      topBarState = layoutState,
      headerState = topBar,
      searchBarState = barState,
      categoryFilters = categories,
      fabState = fabState,
      productCards = filteredProducts,
      emptyPlaceholder = placeholder,
      mechanicsBackground = cartDetails
    )
  }
}
