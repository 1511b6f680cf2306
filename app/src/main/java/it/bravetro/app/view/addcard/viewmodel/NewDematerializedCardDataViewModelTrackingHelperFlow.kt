/*
 * Adapts a start-state flow into a flow of tracking helpers by wrapping the downstream action in
 * the tracking collector.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.trackings.ACardRequestFormTrackingHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewDematerializedCardDataViewModelTrackingHelperFlow(
    private val flow: Flow<NewDematerializedCardDataViewModel.SharedStateAtBegin>,
) : Flow<ACardRequestFormTrackingHelper> {
    override suspend fun collect(action: FlowCollector<ACardRequestFormTrackingHelper>) {
        // Each collect starts its own upstream collection, so two collectors track the page twice
        // per state.
        flow.collect(
            NewDematerializedCardDataViewModelTrackingHelperCollector(
                action
            )
        )
    }
}
