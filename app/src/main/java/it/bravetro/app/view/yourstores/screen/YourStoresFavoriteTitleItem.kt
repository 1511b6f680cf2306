/*
 * Builds a lazy-list item lambda that renders a Title from the favorite store card's title.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.yourstores.state.YourStoresUIState

private fun YourStoresFavoriteTitleItem(state: YourStoresUIState): @Composable LazyItemScope.() -> Unit = {
    Title(
        state.favoriteStoreCard.title,
        ""
    )
}
