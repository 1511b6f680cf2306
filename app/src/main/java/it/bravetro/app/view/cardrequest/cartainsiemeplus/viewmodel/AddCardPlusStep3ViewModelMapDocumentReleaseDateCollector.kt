/*
 * Passes each upstream value to a date field state collector, substituting an empty state for
 * null.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState

import kotlinx.coroutines.flow.FlowCollector

/**
 * T is unchecked: each value is cast when emitted, not when the collector is built.
 */
public class AddCardPlusStep3ViewModelMapDocumentReleaseDateCollector<T>(
    private val downstream: FlowCollector<BravetroDateFieldWithPickerDialogState>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    // Null maps to BravetroDateFieldWithPickerDialogState(""); non-null values of any other type
    // throw ClassCastException.
    val state = value as BravetroDateFieldWithPickerDialogState?
        ?:
        BravetroDateFieldWithPickerDialogState("")
    return downstream.emit(state)
  }
}
