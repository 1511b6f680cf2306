/*
 * Rebuilds the whole hint-label map each time a dictionary arrives, with one key for every form
 * entry.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelFieldHintLabelsCollector(
    private val collector: FlowCollector<Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, String?>>,
) : FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) = collector.emit(
        NewDematerializedCardDataUIState.entries.associateWith { key -> value[key.hintLabelCode] },
    )
}
