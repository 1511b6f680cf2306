/*
 * Ignores the content of each DictionaryWrapper and forwards null instead, so each upstream
 * emission becomes exactly one null MaximalSection downstream.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.card.state.CardDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class NullMaximalSectionCollector(internal val collector: FlowCollector<CardDetailUIState.Page.Card.Filled.MaximalSection?>):
    FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) {
        collector.emit(null)
    }
}
