/*
 * Builds a lazy-list item lambda that renders the saved stores footer below a 15 dp spacer.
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
 * The button callback goes straight to Footer, and the footer content is read from state each time
 * the item composes.
 */
private fun YourStoresSavedFooterItem(
    state: YourStoresUIState,
    onFooterButtonClicked: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier
            .height(15.dp)
    )
    Footer(
        state.savedStoresSection.footer,
        onFooterButtonClicked
    )
}
