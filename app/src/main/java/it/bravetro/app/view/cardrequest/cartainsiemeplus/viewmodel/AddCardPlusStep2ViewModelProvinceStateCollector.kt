/*
 * Converts each untyped item into a province selection state, using one built from an empty string
 * for null so the downstream collector never receives null.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.model.remote.data.territory.Province
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each upstream value to [collector], replacing null with an empty state.
 */
internal class AddCardPlusStep2ViewModelProvinceStateCollector(
    private val collector: FlowCollector<@ParameterName("value") BravetroFieldWithSelectionDialogState<Province>>,
) : FlowCollector<@ParameterName("value") Any?> {
    override suspend fun emit(value: Any?) {
        // The cast checks only the outer class at runtime, since the Province argument is erased;
        // other item types throw ClassCastException.
        collector.emit(
            if (value !== null)
                value as BravetroFieldWithSelectionDialogState<Province>
            else
                BravetroFieldWithSelectionDialogState(""),
        )
    }
}
