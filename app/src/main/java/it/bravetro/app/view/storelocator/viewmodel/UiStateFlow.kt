/*
 * Turns dictionary emissions into result-screen states; it holds no state of its own and does all
 * the mapping through UiStateFlowCollector.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateFlow(
    private val flow: Flow<DictionaryWrapper>,
    private val viewModel: YourStoresUpdatedViewModel
) : Flow<OperationResultScreenUIState> {

    /**
     * Each collect builds a new collector over the same upstream, so separate collections stay
     * independent.
     */
    override suspend fun collect(collector: FlowCollector<OperationResultScreenUIState>) = flow.collect(
        UiStateFlowCollector(
            collector,
            viewModel
        )
    )
}
