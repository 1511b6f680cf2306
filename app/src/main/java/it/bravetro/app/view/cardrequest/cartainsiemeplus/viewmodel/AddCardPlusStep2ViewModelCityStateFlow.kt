/*
 * Wraps an untyped upstream flow so collectors receive municipality selection states, converted
 * item by item in AddCardPlusStep2ViewModelCityStateCollector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.model.remote.data.territory.Municipality
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow to municipality selection states.
 */
internal class AddCardPlusStep2ViewModelCityStateFlow(
    private val flow: Flow<@ParameterName("value") Any?>,
) : Flow<@ParameterName("value") BravetroFieldWithSelectionDialogState<Municipality>> {
    override suspend fun collect(collector: FlowCollector<@ParameterName("value") BravetroFieldWithSelectionDialogState<Municipality>>) {
        // A new converting collector is built for every collect call, so separate collectors share
        // no state here.
        flow.collect(AddCardPlusStep2ViewModelCityStateCollector(collector))
    }
}
