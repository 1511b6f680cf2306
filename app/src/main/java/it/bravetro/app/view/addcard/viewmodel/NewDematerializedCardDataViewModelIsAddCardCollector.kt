/*
 * Turns each SharedStateAtBegin value into one Boolean by passing it to the view model's
 * isAddCard, then emits that result downstream in the order received.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelIsAddCardCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: NewDematerializedCardDataViewModel,
) : FlowCollector<NewDematerializedCardDataViewModel.SharedStateAtBegin> {
    /**
     * True only for AddCard, as the view model's isAddCard decides.
     */
    override suspend fun emit(value: NewDematerializedCardDataViewModel.SharedStateAtBegin) =
        collector.emit(viewModel.isAddCard(value))
}
