/*
 * Maps each upstream value to a document-type selection state for the downstream collector, and
 * turns null into a state built from an empty string.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState

import kotlinx.coroutines.flow.FlowCollector

public class AddCardPlusStep3ViewModelMapDocumentTypeCollector<T>(
    private val downstream: FlowCollector<BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    // The cast checks only the outer class because generic arguments are erased, so a wrong
    // element type inside it is not caught here.
    @Suppress("UNCHECKED_CAST")
    val state = value as BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>?
        ?:
        BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>("")
    return downstream.emit(state)
  }
}
