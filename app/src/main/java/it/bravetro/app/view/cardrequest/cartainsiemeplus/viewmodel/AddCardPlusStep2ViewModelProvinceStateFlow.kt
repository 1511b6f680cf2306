/*
 * Wraps an untyped upstream flow so collectors receive province selection states, converted item
 * by item in AddCardPlusStep2ViewModelProvinceStateCollector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.model.remote.data.territory.Province
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow to province selection states.
 */
internal class AddCardPlusStep2ViewModelProvinceStateFlow(
    private val flow: Flow<@ParameterName("value") Any?>,
) : Flow<@ParameterName("value") BravetroFieldWithSelectionDialogState<Province>> {
    override suspend fun collect(collector: FlowCollector<@ParameterName("value") BravetroFieldWithSelectionDialogState<Province>>) {
        // A new converting collector is built for every collect call, so separate collectors share
        // no state here.
        flow.collect(AddCardPlusStep2ViewModelProvinceStateCollector(collector))
    }
}
