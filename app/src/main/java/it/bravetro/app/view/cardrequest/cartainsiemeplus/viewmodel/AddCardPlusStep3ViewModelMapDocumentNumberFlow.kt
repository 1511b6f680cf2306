package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect reruns the source through a new AddCardPlusStep3ViewModelMapDocumentNumberCollector; nulls
 * arrive downstream as BravetroTextFieldState("").
 */
public class AddCardPlusStep3ViewModelMapDocumentNumberFlow<T>(
    private val upstream: Flow<T>
) : Flow<BravetroTextFieldState> {
  public override suspend fun collect(collector: FlowCollector<BravetroTextFieldState>) {
    upstream.collect(AddCardPlusStep3ViewModelMapDocumentNumberCollector(collector))
  }
}
