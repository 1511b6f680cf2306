package it.bravetro.app.view.storelocator

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.storelocator.state.StoreLocatorState

/**
 * Combines top bar, title, search field and bottom bar into the store locator state.
 */
private suspend fun storeLocatorUiState(
    topBarState: BravetroTopBarState,
    title: String,
    searchViewState: BravetroTextFieldStateImpl,
    bottomBarState: StoreLocatorState.BottomBar
): StoreLocatorState = StoreLocatorState(
    topBarState = topBarState,
    title = title,
    searchViewState = searchViewState,
    bottomBarState = bottomBarState
)
