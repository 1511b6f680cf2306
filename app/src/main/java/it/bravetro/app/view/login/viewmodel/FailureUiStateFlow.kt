/*
 * Cold flow that turns a dictionary flow into failure screen states. Each collect starts a fresh
 * collection of the source through a new FailureUiStateCollector, so no state is shared between
 * collectors.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailureUiStateFlow(
    private val source: Flow<DictionaryWrapper>,
) : Flow<OperationResultScreenUIState> {

    override suspend fun collect(collector: FlowCollector<OperationResultScreenUIState>) {
        source.collect(
            collector = FailureUiStateCollector(collector)
        )
    }

}
