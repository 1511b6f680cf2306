/*
 * Builds the fixed part of the step 2 screen state from dictionary texts and the view model's
 * field requesters; each upstream item, cast to DictionaryWrapper, yields one whole StaticPart.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep2UIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the static part of the step 2 UI state from each upstream [DictionaryWrapper].
 */
internal class AddCardPlusStep2ViewModelStaticPartCollector(
    private val collector: FlowCollector<@ParameterName("value") AddCardPlusStep2UIState.StaticPart>,
    private val viewModel: AddCardPlusStep2ViewModel,
) : FlowCollector<@ParameterName("value") Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(
            with(viewModel) {
                // The nested with blocks make get resolve on the dictionary and the field
                // properties on the view model; an item of another type throws ClassCastException.
                with(value as DictionaryWrapper) {
                    // Arguments are positional: top bar title, shipping section label, icon, then
                    // the six requesters from address through phone number, so any reordering must
                    // follow StaticPart's parameter order.
                    AddCardPlusStep2UIState.StaticPart(
                        BravetroTopBarState(get("mobileapp_label_request_card_plus_toolbar_title")),
                        get("mobileapp_label_request_card_plus_step2_shipping_data"),
                        R.drawable.icone_carta,
                        address.bringIntoViewRequester,
                        civicNumber.bringIntoViewRequester,
                        postalCode.bringIntoViewRequester,
                        residenceProvince.bringIntoViewRequester,
                        residenceCity.bringIntoViewRequester,
                        phoneNumber.bringIntoViewRequester,
                    )
                }
            },
        )
    }
}
