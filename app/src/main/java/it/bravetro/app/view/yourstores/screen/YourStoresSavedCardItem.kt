/*
 * Builds an indexed lazy-list item lambda that renders the saved store at the given position.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.model.remote.data.SavedStores

/**
 * The index must lie within items or list access throws; both callbacks take a store id.
 */
private fun YourStoresSavedCardItem(
    items: List<SavedStores>,
    onSavedHeartClicked: (idStore: String) -> Unit,
    onSavedArrowClicked: (idStore: String) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    SavedStoreCard(
        items[index],
        onSavedHeartClicked,
        onSavedArrowClicked
    )
}
