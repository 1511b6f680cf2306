/*
 * Models user actions on a form step as one sealed set, each carrying a single field's new value.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province

/**
 * Being sealed, a when over these actions can be exhaustive without an else branch.
 */
sealed interface AddCardPlusStep2Action {

    @JvmInline
    value class PhoneNumberChanged(val newData: String) : AddCardPlusStep2Action

    @JvmInline
    value class AddressChanged(val newData: String) : AddCardPlusStep2Action

    @JvmInline
    value class CivicNumberChanged(val newData: String) : AddCardPlusStep2Action

    @JvmInline
    value class PostalCodeChanged(val newData: String) : AddCardPlusStep2Action

    /**
     * Province and city values may be null, so handlers must cope with them.
     */
    @JvmInline
    value class ResidenceProvinceChanged(val newData: Province?) : AddCardPlusStep2Action

    @JvmInline
    value class ResidenceCityChanged(val newData: Municipality?) : AddCardPlusStep2Action

    /**
     * Carries the button's enabled state, not field data.
     */
    @JvmInline
    value class ContinueClicked(val buttonEnabled: Boolean) : AddCardPlusStep2Action
}
