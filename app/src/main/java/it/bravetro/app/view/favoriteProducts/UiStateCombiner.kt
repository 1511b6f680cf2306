/*
 * Bundles top bar, pager and filter FAB states into one screen UI state; its suspend
 * three-argument invoke matches the transform shape that combine expects for three flows.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsPagerState
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsUIState
import it.bravetro.app.view.leaflets.state.LeafletFilterFabState

internal object UiStateCombiner {
    /**
     * Arguments pass positionally, so their order must follow the constructor's parameters.
     */
    suspend operator fun invoke(
        topBarState: BravetroTopBarState,
        pagerState: FavoriteProductsPagerState,
        fabState: LeafletFilterFabState,
    ): FavoriteProductsUIState =
        FavoriteProductsUIState(
            topBarState,
            pagerState,
            fabState,
        )
}
