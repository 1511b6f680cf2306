/*
 * Builds the static part of the step 3 UI state from each dictionary emission. The toolbar title
 * and four section labels are looked up by fixed keys, the card icon is a fixed drawable, and the
 * bring-into-view requesters for sections and fields are created fresh. The result is handed to
 * the wrapped collector.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import androidx.compose.foundation.relocation.BringIntoViewRequester
import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep3UIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator that builds the static part of [AddCardPlusStep3UIState]
 * from each [DictionaryWrapper] emission.
 */
class AddCardPlusStep3ViewModelMapStaticPartCollector(
    private val collector: FlowCollector<AddCardPlusStep3UIState.StaticPart>,
) : FlowCollector<DictionaryWrapper> {

    /**
     * Runs once per dictionary emission. Each call creates nine new BringIntoViewRequester
     * instances, so a StaticPart built from a later dictionary emission holds different requester
     * objects from the previous one.
     */
    override suspend fun emit(value: DictionaryWrapper) {
        // How a key missing from the dictionary is resolved depends on DictionaryWrapper's get
        // operator, which is not decided here.
        collector.emit(
            AddCardPlusStep3UIState.StaticPart(
                topBarState = BravetroTopBarState(
                    title = value["mobileapp_label_request_card_plus_toolbar_title"],
                ),
                newPersonalDataLabel = value["mobileapp_label_request_card_plus_step3_add_new_data"],
                personalDataLabel = value["mobileapp_label_request_card_plus_step3_other_data"],
                otherPersonalDataLabel = value["mobileapp_label_request_card_plus_step3_other_contacts"],
                otherPersonalDataTitle = value["mobileapp_label_screen_title_other"],
                icon = R.drawable.icone_carta,
                newPersonalDataRequester = BringIntoViewRequester(),
                otherFieldsRequester = BringIntoViewRequester(),
                otherDataRequester = BringIntoViewRequester(),
                nameFieldRequester = BringIntoViewRequester(),
                surnameFieldRequester = BringIntoViewRequester(),
                emailFieldRequester = BringIntoViewRequester(),
                phoneFieldRequester = BringIntoViewRequester(),
                addressFieldRequester = BringIntoViewRequester(),
                capFieldRequester = BringIntoViewRequester(),
            )
        )
    }
}
