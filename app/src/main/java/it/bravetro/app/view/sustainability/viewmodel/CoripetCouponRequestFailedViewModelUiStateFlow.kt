package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [DictionaryWrapper] emitted by the given [Flow]
 * to an [OperationResultScreenUIState].
 * @param flow, an instance flow to be collected
 * @param viewModel, the view model whose tracking helper tracks the error page
 * shown once the request to obtain a new voucher fails.
 */
class CoripetCouponRequestFailedViewModelUiStateFlow constructor(
    private val flow: Flow<DictionaryWrapper>,
    private val viewModel: CoripetCouponRequestFailedViewModel
) : Flow<OperationResultScreenUIState> {
    /**
     * A new collector is created per collect. Because that collector also tracks, each new
     * subscription can log the error page again.
     */
    override suspend fun collect(collector: FlowCollector<OperationResultScreenUIState>) {
        flow.collect(CoripetCouponRequestFailedViewModelUiStateCollector(collector, viewModel))
    }
}
