/*
 * Reduces each shared state item to the Int returned by getTotalSteps, forwarding one count per
 * upstream item.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.getTotalSteps
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the total number of steps of each upstream shared state.
 */
internal class AddCardPlusStep2ViewModelTotalStepsCollector(
    private val collector: FlowCollector<@ParameterName("value") Int>,
) : FlowCollector<@ParameterName("value") Any?> {
    override suspend fun emit(value: Any?) {
        // The cast targets the concrete AddCardPlusSharedState, not the interface, so items of
        // other types fail the cast, and so does null.
        collector.emit(
            (value as IAddCardPlusSharedState.AddCardPlusSharedState).getTotalSteps(),
        )
    }
}
