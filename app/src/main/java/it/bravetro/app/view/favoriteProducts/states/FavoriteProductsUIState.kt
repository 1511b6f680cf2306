/*
 * Combines toolbar, pager and filter button states for one screen; only the toolbar starts
 * non-null, with a default state.
 */
package it.bravetro.app.view.favoriteProducts.states

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.leaflets.state.LeafletFilterFabState

data class FavoriteProductsUIState(
    val toolbarState: BravetroTopBarState = BravetroTopBarState(),
    val pagerState: FavoriteProductsPagerState? = null,
    val fabState: LeafletFilterFabState? = null
)
