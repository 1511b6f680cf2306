package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold: every collect reruns the source through a new AddCardPlusStep3ViewModelMapDocumentReleaseDateCollector, so
 * downstream never receives null.
 */
public class AddCardPlusStep3ViewModelMapDocumentReleaseDateFlow<T>(
    private val upstream: Flow<T>
) : Flow<BravetroDateFieldWithPickerDialogState> {
  public override suspend fun collect(collector: FlowCollector<BravetroDateFieldWithPickerDialogState>) {
    upstream.collect(AddCardPlusStep3ViewModelMapDocumentReleaseDateCollector(collector))
  }
}
