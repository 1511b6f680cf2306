/*
 * Passes each upstream text field state downstream unchanged, and replaces a null with a
 * BravetroTextFieldState built from an empty string.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

import kotlinx.coroutines.flow.FlowCollector

class DocumentIssuingAuthorityTextFieldStateCollector(
    private val downstream: FlowCollector<BravetroTextFieldState>
) : FlowCollector<BravetroTextFieldState?> {

    override suspend fun emit(value: BravetroTextFieldState?) {
        downstream.emit(value ?: BravetroTextFieldState(""))
    }
}
