/*
 * Merges the given flows into one StoreLocatorState stream. Whenever any flow emits, combine takes
 * each flow's latest value and builds a state from positions 0 to 4, ignoring any later positions.
 * Nothing is emitted until every flow has emitted at least once.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.storelocator.state.StoreLocatorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The array needs at least five flows, because it[4] is always read.
 */
internal class StoreLocatorCombined(val flows: Array<Flow<*>>) : Flow<StoreLocatorState> {
    override suspend fun collect(collector: FlowCollector<StoreLocatorState>) {
        // Entries of an unexpected type fall back to defaults (or null for header and cards)
        combine(*flows) {
            val topBarState = (it[0] as? BravetroTopBarState) ?: BravetroTopBarState()
            // Index 1 feeds searchText despite the local name, and a non-String value there gives
            // an empty search text.
            val title = (it[1] as? String) ?: ""
            val textFieldState = (it[2] as? BravetroTextFieldState) ?: BravetroTextFieldState("")
            val header = (it[3] as? StoreLocatorState.Header)
            val cardsContainer = (it[4] as? StoreLocatorState.CardsContainer)
            StoreLocatorState(
                topBarState = topBarState,
                searchText = title,
                searchTextFieldState = textFieldState,
                header = header,
                cardsContainer = cardsContainer,
            )
        }.collect(collector)
    }
}
