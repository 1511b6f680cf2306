/*
 * Adapts a DictionaryWrapper flow into a nullable MaximalSection flow through
 * NullMaximalSectionCollector. Because that collector ignores its input, the result emits null
 * once for each upstream value.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.card.state.CardDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullMaximalSectionFlow(internal val flow: Flow<DictionaryWrapper>) : Flow<CardDetailUIState.Page.Card.Filled.MaximalSection?> {
    override suspend fun collect(collector: FlowCollector<CardDetailUIState.Page.Card.Filled.MaximalSection?>) {
        flow.collect(NullMaximalSectionCollector(collector))
    }
}
