/*
 * Maps each start state to a store anacanId string and forwards it downstream, one output per
 * input.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelAnacanIdCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<NewDematerializedCardDataViewModel.SharedStateAtBegin> {
    override suspend fun emit(value: NewDematerializedCardDataViewModel.SharedStateAtBegin) =
        collector.emit(
            when (value) {
                is NewDematerializedCardDataViewModel.SharedStateAtBegin.Registration -> value.state.selectedStore?.anacanId.orEmpty()
                else -> null
            }
        )
}
