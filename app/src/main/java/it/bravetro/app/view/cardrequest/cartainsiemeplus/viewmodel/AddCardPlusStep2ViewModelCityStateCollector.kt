/*
 * Converts each untyped item into a municipality selection state, using one built from an empty
 * string for null so the downstream collector never receives null.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.model.remote.data.territory.Municipality
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each upstream value to [collector], replacing null with an empty state.
 */
internal class AddCardPlusStep2ViewModelCityStateCollector(
    private val collector: FlowCollector<@ParameterName("value") BravetroFieldWithSelectionDialogState<Municipality>>,
) : FlowCollector<@ParameterName("value") Any?> {
    override suspend fun emit(value: Any?) {
        // The cast checks only the outer class at runtime, since the Municipality argument is
        // erased; other item types throw ClassCastException.
        collector.emit(
            if (value !== null)
                value as BravetroFieldWithSelectionDialogState<Municipality>
            else
                BravetroFieldWithSelectionDialogState(""),
        )
    }
}
