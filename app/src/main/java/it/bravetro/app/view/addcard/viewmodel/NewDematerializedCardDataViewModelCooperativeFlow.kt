/*
 * Adapts a start-state flow into a cooperative flow by wrapping each downstream collector in the
 * cooperative collector.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.constants.Cooperative

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelCooperativeFlow(
    private val flow: Flow<NewDematerializedCardDataViewModel.SharedStateAtBegin>,
    private val viewModel: NewDematerializedCardDataViewModel,
) : Flow<Cooperative?> {
    override suspend fun collect(action: FlowCollector<Cooperative?>) {
        // The flow is cold, so every collect call re-collects upstream and repeats the
        // favorite-shop lookup for add-card states.
        flow.collect(NewDematerializedCardDataViewModelCooperativeCollector(action, viewModel))
    }
}
