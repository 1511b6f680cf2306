/*
 * Assembles the bimodal landing state from the top bar, a header holding the user's name,
 * localized labels, the device flag and the footer. The service area is chosen from two flags. An
 * enabled device with a known card flag gets either a card list or an add-card button. Any other
 * case gets the disabled content.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

class UserBimodalFlow {
    operator fun invoke(
        state: BravetroTopBarState,
        userName: String,
        deviceAbilitated: Boolean,
        cardCreated: Boolean?,
        textLbl: DictionaryWrapper,
        footer: BravetroPayLandingUIState.Footer
    ): BravetroPayLandingUIState.Bimodal =
        BravetroPayLandingUIState.Bimodal(
            state,
            BravetroPayLandingUIState.Bimodal.Header(
                labelPayWith = textLbl.get("mobileapp_label_pay_with_your_expense"),
                descriptionLabel = userName
            ),
            textLbl.get("mobileapp_label_masterpass_assistance"),
            textLbl.get("mobileapp_label_mobile_payment"),
            deviceAbilitated,
            // An unknown card state is shown as disabled
            if (deviceAbilitated && cardCreated != null) {
                // Example: deviceAbilitated = true and cardCreated = true yield two service items,
                // your cards and payment history, each with its icon and item type.
                if (cardCreated) {
                    BravetroPayLandingUIState.Bimodal.ServiceContent.CreditCards(
                        listOf(
                            BravetroPayLandingUIState.Bimodal.ServiceItem(
                                R.drawable.letuecarte,
                                textLbl.get("mobileapp_label_your_cards"),
                                BravetroPayLandingUIState.Bimodal.ServiceItem.Type.YOUR_CARD
                            ),
                            BravetroPayLandingUIState.Bimodal.ServiceItem(
                                R.drawable.storicopagamenti,
                                textLbl.get("mobileapp_label_payments_history"),
                                BravetroPayLandingUIState.Bimodal.ServiceItem.Type.PAYMENT_HISTORY
                            )
                        )
                    )
                } else {
                    // When the device is enabled and cardCreated = false, only an add-a-card
                    // button is offered.
                    BravetroPayLandingUIState.Bimodal.ServiceContent.NoCreditCards(
                        ButtonState(textLbl.get("mobileapp_button_add_a_card"))
                    )
                }
            } else {
                // Reached when deviceAbilitated is false, whatever cardCreated holds, or when
                // cardCreated is null.
                BravetroPayLandingUIState.Bimodal.ServiceContent.Disabled
            },
            footer
        )
}
