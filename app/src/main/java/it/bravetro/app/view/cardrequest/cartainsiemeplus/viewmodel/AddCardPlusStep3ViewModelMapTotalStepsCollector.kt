/*
 * Maps each shared state emission to its total step count, computed by getTotalSteps, and passes
 * that number to the wrapped collector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.getTotalSteps
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator that extracts the number of steps from the shared state.
 */
class AddCardPlusStep3ViewModelMapTotalStepsCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<IAddCardPlusSharedState.AddCardPlusSharedState> {

    override suspend fun emit(value: IAddCardPlusSharedState.AddCardPlusSharedState) {
        // Emits one count per shared state, including repeated equal counts.
        collector.emit(value.getTotalSteps())
    }
}
