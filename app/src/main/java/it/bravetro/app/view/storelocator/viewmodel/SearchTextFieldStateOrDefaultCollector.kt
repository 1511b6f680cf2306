package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTextFieldState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet

class SearchTextFieldStateOrDefaultCollector<T>(
    private val downstream: FlowCollector<BravetroTextFieldState>,
    private val viewModel: AStoreLocatorComposeViewModel<*, *>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if the upstream emits anything other than a
        // BravetroTextFieldState or null.
        var localValue = value as BravetroTextFieldState?
        // A null upstream value is replaced by a freshly built search field state
        localValue ?: viewModel.run {
            // updateAndGet stores the new state in _searchTextFieldState and returns it, so the
            // field and the downstream see the same value. Under contention the lambda may run
            // again, repeating the label fetch.
            localValue = _searchTextFieldState.updateAndGet {
                BravetroTextFieldState(hint = remoteTextRepository.getLabelSuspend("mobileapp_address_search_hint"),
                    leftIconResId = R.drawable.ic_search_grey)
            }
        }
        localValue?.let { downstream.emit(it) }
    }
}
