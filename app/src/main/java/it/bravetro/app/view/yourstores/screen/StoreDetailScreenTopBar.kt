/*
 * Shows the store detail top bar from state.topBarState. It wraps onTopBarAction in a
 * CustomToolbar.ToolbarAction, which becomes the bar's action handler.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/**
 * Top bar.
 */
internal class StoreDetailScreenTopBar(
    private val state: StoreDetailUIState,
    private val onTopBarAction: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        BravetroTopBar(state = state.topBarState, action = CustomToolbar.ToolbarAction(onTopBarAction))
    }
}
