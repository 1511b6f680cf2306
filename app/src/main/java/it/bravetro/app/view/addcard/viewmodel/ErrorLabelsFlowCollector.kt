package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLabelsFlowCollector(
    private val collector: FlowCollector<String?>,
    private val viewModel: NewDematerializedCardDataViewModel
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(
            value?.let {
                // Only a non-null code triggers the suspending lookup; a null code skips it and
                // null is emitted.
                viewModel.remoteTextRepository.getLabelSuspend(it)
            }
        )
    }
}
