package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] decorator that substitutes null field states with an empty text field state.
 */
class AddCardPlusStep3ViewModelMapNullableTextFieldStateFlow(
    private val upstream: Flow<BravetroTextFieldStateImpl?>,
) : Flow<BravetroTextFieldStateImpl> {

    override suspend fun collect(collector: FlowCollector<BravetroTextFieldStateImpl>) {
        // Null-to-empty substitution is applied per emission; non-null states pass through
        // unchanged.
        upstream.collect(
            AddCardPlusStep3ViewModelMapNullableTextFieldStateCollector(collector)
        )
    }
}
