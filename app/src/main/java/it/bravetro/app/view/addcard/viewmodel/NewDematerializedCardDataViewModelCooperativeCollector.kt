/*
 * Resolves a cooperative for each start state and forwards it. A registration reads it from the
 * chosen store, add-card from the user's favorite shop, and Empty yields null.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.constants.asCooperative

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class NewDematerializedCardDataViewModelCooperativeCollector(
    private val collector: FlowCollector<Cooperative?>,
    private val viewModel: NewDematerializedCardDataViewModel,
) : FlowCollector<NewDematerializedCardDataViewModel.SharedStateAtBegin> {
    override suspend fun emit(value: NewDematerializedCardDataViewModel.SharedStateAtBegin) =
        collector.emit(
            when (value) {
                is NewDematerializedCardDataViewModel.SharedStateAtBegin.Registration -> value.state.selectedStore?.cooperativeCode?.asCooperative
                is NewDematerializedCardDataViewModel.SharedStateAtBegin.AddCard -> viewModel.userRepository.userResultFlow.first().data?.favoriteShop?.cooperativeCode?.asCooperative
                NewDematerializedCardDataViewModel.SharedStateAtBegin.Empty -> null
            }
        )
}
