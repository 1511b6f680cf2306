/*
 * Adapts a start-state flow into a Boolean flow by passing each state to the add-card collector,
 * which also receives the view model.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelIsAddCardFlow(
    private val flow: Flow<NewDematerializedCardDataViewModel.SharedStateAtBegin>,
    private val viewModel: NewDematerializedCardDataViewModel,
) : Flow<Boolean> {
    override suspend fun collect(action: FlowCollector<Boolean>) {
        flow.collect(NewDematerializedCardDataViewModelIsAddCardCollector(action, viewModel))
    }
}
