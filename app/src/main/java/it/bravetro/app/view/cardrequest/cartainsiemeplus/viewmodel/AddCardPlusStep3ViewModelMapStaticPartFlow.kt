package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep3UIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] decorator that transforms [DictionaryWrapper] into [AddCardPlusStep3UIState.StaticPart],
 * building the step 3 layout with static labels and requesters from the dictionary.
 */
class AddCardPlusStep3ViewModelMapStaticPartFlow(
    private val upstream: Flow<DictionaryWrapper>,
) : Flow<AddCardPlusStep3UIState.StaticPart> {

    override suspend fun collect(collector: FlowCollector<AddCardPlusStep3UIState.StaticPart>) {
        // Upstream is collected once per downstream collector, and each collection builds its own
        // StaticPart objects and requesters.
        upstream.collect(
            AddCardPlusStep3ViewModelMapStaticPartCollector(collector)
        )
    }
}
