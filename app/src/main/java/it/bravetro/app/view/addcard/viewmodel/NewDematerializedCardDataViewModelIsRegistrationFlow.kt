/*
 * Adapts a start-state flow into a Boolean flow, and each upstream state goes through the
 * registration collector before reaching the downstream action.
 */
package it.bravetro.app.view.addcard.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelIsRegistrationFlow(
    private val flow: Flow<NewDematerializedCardDataViewModel.SharedStateAtBegin>,
) : Flow<Boolean> {
    override suspend fun collect(action: FlowCollector<Boolean>) {
        flow.collect(NewDematerializedCardDataViewModelIsRegistrationCollector(action))
    }
}
