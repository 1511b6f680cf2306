package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.updateAndGet

internal fun Flow<BravetroTopBarState?>.toTopBarState(
    viewModel: AStoreLocatorComposeViewModel<*, *>,
): Flow<BravetroTopBarState> {
    // A missing state is rebuilt and stored in the view model's top bar flow; null results are skipped
    return mapNotNull { topBarState ->
        topBarState ?: viewModel._topBarFlow.updateAndGet {
            // getTopBarState() returns a builder; calling it rebuilds the state on every null
            // emission, replacing whatever _topBarFlow held.
            viewModel.topBarState.invoke()
        }
    }
}
