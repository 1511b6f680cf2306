/*
 * Turns each search string from the source into a BravetroTextFieldStateImpl through
 * SearchTextStateCollector, so a fresh text field state is built for every string.
 */
package it.bravetro.app.view.storelocator

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SearchTextStateFlow(private val source: Flow<String>) :
    Flow<BravetroTextFieldStateImpl> {
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldStateImpl>) {
        source.collect(SearchTextStateCollector(collector))
    }
}
