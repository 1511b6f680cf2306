package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold mapping: every collect reruns the source through a new
 * AddCardPlusStep3ViewModelMapDocumentTypeCollector, and no collector is shared between collections.
 */
public class AddCardPlusStep3ViewModelMapDocumentTypeFlow<T>(
    private val upstream: Flow<T>
) : Flow<BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>> {
  public override suspend fun collect(collector: FlowCollector<BravetroFieldWithSelectionDialogState<AddCardPlusStep3ViewModel.SpinnerEntry>>) {
    upstream.collect(AddCardPlusStep3ViewModelMapDocumentTypeCollector(collector))
  }
}
