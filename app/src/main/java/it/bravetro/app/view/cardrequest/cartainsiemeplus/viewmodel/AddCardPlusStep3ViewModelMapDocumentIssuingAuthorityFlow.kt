package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts the source anew with a fresh AddCardPlusStep3ViewModelMapDocumentIssuingAuthorityCollector;
 * downstream never sees null.
 */
public class AddCardPlusStep3ViewModelMapDocumentIssuingAuthorityFlow<T>(
    private val upstream: Flow<T>
) : Flow<BravetroTextFieldState> {
  public override suspend fun collect(collector: FlowCollector<BravetroTextFieldState>) {
    upstream.collect(AddCardPlusStep3ViewModelMapDocumentIssuingAuthorityCollector(collector))
  }
}
