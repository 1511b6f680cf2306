package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] decorator that transforms [DictionaryWrapper] into the IBAN button label string.
 * Used to provide the text for the IBAN verification button.
 */
class AddCardPlusStep3ViewModelMapIbanLabelFlow(
    private val upstream: Flow<DictionaryWrapper>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each dictionary emission yields one label emission. Repeated values are not deduplicated
        // here.
        upstream.collect(
            AddCardPlusStep3ViewModelMapIbanLabelCollector(collector)
        )
    }
}
