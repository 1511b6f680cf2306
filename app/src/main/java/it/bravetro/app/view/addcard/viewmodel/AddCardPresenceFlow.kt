/*
 * Reports, for each upstream physical-card shared state, whether one is present.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.addcard.state.IAddCardSharedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddCardPresenceFlow(private val source: Flow<IAddCardSharedState.AddPhysicalCardSharedState?>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Each upstream value yields one emission, so repeated nulls give repeated false with
            // no deduplication.
            collector.emit(it != null)
        }
    }
}
