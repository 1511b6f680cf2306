package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator that extracts the IBAN button label from the dictionary.
 */
class AddCardPlusStep3ViewModelMapIbanLabelCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<DictionaryWrapper> {

    /**
     * Emits the label for every dictionary emission, even when the text is unchanged.
     */
    override suspend fun emit(value: DictionaryWrapper) {
        collector.emit(
            value["mobileapp_button_verify_iban"]
        )
    }
}
