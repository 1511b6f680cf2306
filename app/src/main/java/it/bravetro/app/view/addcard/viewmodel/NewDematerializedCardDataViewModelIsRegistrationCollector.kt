/*
 * Turns each SharedStateAtBegin value into a Boolean for the wrapped collector: true for a
 * Registration state, false for any other, forwarded in arrival order.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelIsRegistrationCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<NewDematerializedCardDataViewModel.SharedStateAtBegin> {
    override suspend fun emit(value: NewDematerializedCardDataViewModel.SharedStateAtBegin) =
        collector.emit(value is NewDematerializedCardDataViewModel.SharedStateAtBegin.Registration)
}
