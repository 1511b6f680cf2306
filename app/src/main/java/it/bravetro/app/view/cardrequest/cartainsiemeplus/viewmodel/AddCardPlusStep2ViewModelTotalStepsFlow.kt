package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream shared state flow to its total number of steps.
 */
internal class AddCardPlusStep2ViewModelTotalStepsFlow(
    private val flow: Flow<@ParameterName("value") Any?>,
) : Flow<@ParameterName("value") Int> {
    override suspend fun collect(collector: FlowCollector<@ParameterName("value") Int>) {
        // Emits one Int per upstream state, even when the step count is unchanged.
        flow.collect(AddCardPlusStep2ViewModelTotalStepsCollector(collector))
    }
}
