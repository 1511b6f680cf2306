/*
 * Builds a lazy-list item lambda that renders the favorite store card from the given state.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.yourstores.state.YourStoresUIState

/**
 * The three click callbacks pass through unchanged, each taking a store id; favoriteStoreCard is
 * read from state each time the lambda runs.
 */
private fun YourStoresFavoriteCardItem(
    state: YourStoresUIState,
    onFavoriteHeartClicked: (idStore: String) -> Unit,
    onFavoriteArrowClicked: (idStore: String) -> Unit,
    onMapClickedListener: (idStore: String) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    FavoriteStoreCard(
        state.favoriteStoreCard,
        onFavoriteHeartClicked,
        onFavoriteArrowClicked,
        onMapClickedListener
    )
}
