/*
 * Closed set of regulation screen specs, each pairing an optional Cooperative with a fixed key
 * string; the two cases differ only in key, and data class equality compares only the cooperative.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.Cooperative

sealed interface RegulationScreenSpec : DisclaimerAndPdfScreenSpec {
    data class CardRequestCardDataFormCheckbox2(override val cooperative: Cooperative?) : RegulationScreenSpec {
        override val key: String = "CARD_REQUEST_CARD_DATA_FORM_CHECKBOX2"
    }
    data class RegistrationCardRequestCardDataFormCheckbox2(override val cooperative: Cooperative?) : RegulationScreenSpec {
        override val key: String = "REGISTRATION_CARD_REQUEST_CARD_DATA_FORM_CHECKBOX2"
    }
}
