/*
 * Wraps an upstream flow of optional selection-dialog field states so downstream always gets a
 * value, swapping any null for a state created from an empty string. Every collection runs the
 * upstream once, and each value passes, in order, through a private collector that casts and
 * forwards it.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep3ViewModel.SpinnerEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class MaritalStatusSpinnerStateFlow(
    private val upstream: Flow<BravetroFieldWithSelectionDialogState<SpinnerEntry>?>
) : Flow<BravetroFieldWithSelectionDialogState<SpinnerEntry>> {
    /**
     * A fresh upstream collection starts per call, and upstream failures or cancellation reach the
     * caller as they are.
     */
    override suspend fun collect(collector: FlowCollector<BravetroFieldWithSelectionDialogState<SpinnerEntry>>) {
        upstream.collect(StateCollector(collector))
    }

    @Suppress("UNCHECKED_CAST")
    private class StateCollector<T>(private val collector: FlowCollector<BravetroFieldWithSelectionDialogState<SpinnerEntry>>) : FlowCollector<T> {
        /**
         * The unchecked cast is sound since this collector only sees upstream elements.
         */
        override suspend fun emit(value: T) {
            // A missing state falls back to an empty field state
            val value = (value as BravetroFieldWithSelectionDialogState<SpinnerEntry>?) ?: BravetroFieldWithSelectionDialogState<SpinnerEntry>("")
            collector.emit(value)
        }
    }
}
