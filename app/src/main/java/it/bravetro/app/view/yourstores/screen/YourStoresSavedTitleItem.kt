/*
 * Builds a lazy-list item lambda for the saved stores heading.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.view.yourstores.state.YourStoresUIState

/**
 * A 15 dp spacer comes before a Title built from the section's title text and counter, both read
 * from state when the item composes.
 */
private fun YourStoresSavedTitleItem(state: YourStoresUIState): @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier
            .height(15.dp)
    )
    Title(state.savedStoresSection.title.title, state.savedStoresSection.title.counter)
}
