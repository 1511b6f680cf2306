package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

import kotlinx.coroutines.flow.FlowCollector

public class AddCardPlusStep3ViewModelMapDocumentNumberCollector<T>(
    private val downstream: FlowCollector<BravetroTextFieldState>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    // Null maps to BravetroTextFieldState(""); a non-null value of another type throws
    // ClassCastException.
    val state = value as BravetroTextFieldState?
        ?:
        BravetroTextFieldState("")
    return downstream.emit(state)
  }
}
