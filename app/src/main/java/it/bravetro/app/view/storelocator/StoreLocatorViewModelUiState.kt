package it.bravetro.app.view.storelocator

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.storelocator.state.StoreLocatorState

/**
 * Combines top bar, search text, search field and bottom bar into the store locator state.
 */
internal suspend fun storeLocatorUiState(
    topBarState: BravetroTopBarState,
    searchText: String,
    searchTextFieldState: BravetroTextFieldState,
    bottomBarState: StoreLocatorState.BottomBar
): StoreLocatorState = StoreLocatorState(
    topBarState = topBarState,
    searchText = searchText,
    searchTextFieldState = searchTextFieldState,
    bottomBarState = bottomBarState
)
