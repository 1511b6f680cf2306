/*
 * Draws the store header from state.header and hands the map click callback and the indication
 * button callback straight to Header. It reads the state again on every invocation.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/**
 * Header.
 */
internal class StoreDetailScreenHeader(
    private val state: StoreDetailUIState,
    private val onMapClicked: () -> Unit,
    private val onIndicationButtonClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Header(
            header = state.header,
            onMapClick = onMapClicked,
            onIndicationClick = onIndicationButtonClicked
        )
    }
}
