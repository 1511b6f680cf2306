/*
 * Describes the informative screens as variants of DisclaimerAndPdfScreenSpec, each fixing a
 * constant string key and carrying a Cooperative. Most variants are data classes that take a
 * nullable cooperative from the caller. The two light variants are singletons pinned to
 * Cooperative.CND. The linkInBold flag defaults to false, and only the four end-of-flow variants
 * set it to true. Callers pick the variant for a flow and read key, cooperative and linkInBold
 * from it.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.Cooperative

/**
 * linkInBold is a getter with a default body, so any variant that does not override it reports
 * false without storing anything.
 */
interface InformativeScreenSpec : DisclaimerAndPdfScreenSpec {
    /** If true, the link on the disclaimer will be in bold (used only in end informative screens) */
    val linkInBold
        get() = false

    /** Informative dialog config for the agreements request after the first ecommerce */
    data class AgreementsRequestAfterFirstEcommerce(
        override val cooperative: Cooperative?,
    ) : InformativeScreenSpec {
        /**
         * Because key is declared in the body rather than the constructor, data class equality,
         * hashCode and toString use only cooperative, so two instances of one variant with the
         * same cooperative are equal.
         */
        override val key = "AGREEMENTS_REQUEST_AFTER_FIRST_ECOMMERCE"
    }

    data class AssociateCardAgreements(
            override val cooperative: Cooperative?
        ) : InformativeScreenSpec {

        override val key = "ASSOCIATE_CARD_AGREEMENTS"
    }

    data class AssociateCardEnd(override val cooperative: Cooperative?) : InformativeScreenSpec {
        override val key = "ASSOCIATE_CARD_END"
        /**
         * A stored val may override the inherited getter-only val, so this variant always reports
         * true.
         */
        override val linkInBold = true
    }

    data class CardRequestAgreements(override val cooperative: Cooperative?) : InformativeScreenSpec {
        override val key: String = "CARD_REQUEST_AGREEMENTS"
    }

    data class CardRequestCardDataFormCheckbox1(
            override val cooperative: Cooperative?
        ) : InformativeScreenSpec {
        override val key: String = "CARD_REQUEST_CARD_DATA_FORM_CHECKBOX1"
    }

    data class CardRequestEnd(
            override val cooperative: Cooperative?
        ) : InformativeScreenSpec {
        override val key: String = "CARD_REQUEST_END"
        override val linkInBold = true
    }

    data class RegistrationAssociateCardAgreements(
            override val cooperative: Cooperative?
        ) : InformativeScreenSpec {

        override val key = "REGISTRATION_ASSOCIATE_CARD_AGREEMENTS"
    }

    data class RegistrationAssociateCardRequestEnd(
            override val cooperative: Cooperative?
        ) : InformativeScreenSpec {
        override val key = "REGISTRATION_ASSOCIATE_CARD_REQUEST_END"
        override val linkInBold = true
    }

    data class RegistrationCardRequestAgreements(
            override val cooperative: Cooperative?
        ) : InformativeScreenSpec {
        override val key: String = "REGISTRATION_CARD_REQUEST_AGREEMENTS"
    }

    data class RegistrationCardRequestCardDataFormCheckbox1(
            override val cooperative: Cooperative?
        ) : InformativeScreenSpec {

        override val key: String = "REGISTRATION_CARD_REQUEST_CARD_DATA_FORM_CHECKBOX1"
    }

    data class RegistrationCardRequestEnd(
            override val cooperative: Cooperative?
        ) : InformativeScreenSpec {

        override val key: String = "REGISTRATION_CARD_REQUEST_END"
        override val linkInBold = true
    }

    /** Informative dialog displayed in the light registration */
    data object RegistrationLightAgreements : InformativeScreenSpec {
        override val key: String = "REGISTRATION_LIGHT_AGREEMENTS"
        /**
         * Declaring the type as non-null Cooperative narrows the nullable type used by the data
         * class variants, so this singleton never yields null.
         */
        override val cooperative: Cooperative = Cooperative.CND
    }

    /** Informative dialog displayed in the bimodal settings */
    data class SettingsAgreementsBimodal(
        override val cooperative: Cooperative?,
    ) : InformativeScreenSpec {
        override val key: String = "SETTINGS_AGREEMENTS_BIMODAL"
    }

    /** Informative dialog displayed in the bimodal settings without a card */
    data class SettingsAgreementsBimodalNoCard(
        override val cooperative: Cooperative?,
    ) : InformativeScreenSpec {
        override val key: String = "SETTINGS_AGREEMENTS_BIMODAL_NO_CARD"
    }

    /** Informative dialog displayed in the light settings */
    data object SettingsAgreementsLight : InformativeScreenSpec {
        override val key: String = "SETTINGS_AGREEMENTS_LIGHT"
        /**
         * Same pinned cooperative as RegistrationLightAgreements, so both light variants differ
         * only in key.
         */
        override val cooperative: Cooperative = Cooperative.CND
    }
}
