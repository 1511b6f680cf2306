/*
 * Turns a flow of nullable text field states into a non-null one: each collect call collects
 * upstream anew through DocumentIssuingAuthorityTextFieldStateCollector, so nulls arrive as
 * empty-string states.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentIssuingAuthorityTextFieldStateFlow(
    private val upstream: Flow<BravetroTextFieldState?>
) : Flow<BravetroTextFieldState> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldState>) {
        upstream.collect(DocumentIssuingAuthorityTextFieldStateCollector(collector))
    }
}
