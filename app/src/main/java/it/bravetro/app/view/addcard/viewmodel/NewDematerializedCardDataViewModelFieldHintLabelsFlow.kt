/*
 * Exposes a dictionary flow as a flow of per-field hint labels. Each upstream dictionary produces
 * exactly one map downstream, with no filtering or deduplication.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelFieldHintLabelsFlow(
    private val flow: Flow<DictionaryWrapper>,
) : Flow<Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, String?>> {
    override suspend fun collect(action: FlowCollector<Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, String?>>) {
        // Runs in the caller's coroutine and builds a new collector for each collect call.
        flow.collect(NewDematerializedCardDataViewModelFieldHintLabelsCollector(action))
    }
}
