/*
 * Holds the applicant data for a card request, either as an empty placeholder or as an immutable
 * record whose fields may each be unset. Both forms turn into a CardPlusRequestBundle, so callers
 * can build a bundle without first checking which state they hold.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.CardPlusRequestBundle

sealed interface IAddCardPlusSharedState {
    /**
     * Both implementations must supply this flag; the placeholder fixes it to false.
     */
    val hasExtraStep: Boolean
    fun toCardPlusRequestBundle(): CardPlusRequestBundle

    /**
     * Stands for the state before any data exists and yields a bundle built entirely from its
     * constructor defaults.
     */
    data object Uninitialized : IAddCardPlusSharedState {
        override val hasExtraStep: Boolean = false
        override fun toCardPlusRequestBundle(): CardPlusRequestBundle = CardPlusRequestBundle()
    }

    /**
     * Every field defaults to null, so an instance can start empty and be filled step by step with
     * copy.
     */
    data class AddCardPlusSharedState(
        override val hasExtraStep: Boolean = false,
        val name: String? = null,
        val surname: String? = null,
        val birthDateTimestamp: Long? = null,
        val gender: String? = null,
        val provinceBirthplace: String? = null,
        val provinceBirthplaceCode: String? = null,
        val municipalityBirthplace: String? = null,
        val municipalityBirthplaceCode: String? = null,
        val fiscalCode: String? = null,
        val email: String? = null,
        val agreementsList: List<CardPrivacy>? = null,
        val address: String? = null,
        val civicNumber: String? = null,
        val postalCode: String? = null,
        val mobilePhone: String? = null,
        val deliveryProvince: Province? = null,
        val deliveryMunicipality: Municipality? = null,
        val deliveryMunicipalityName: String? = null,
        val deliveryProvinceCode: String? = null,
        val fidelityCard: String? = null,
        val city: String? = null,
        val cityCode: String? = null,
        val cooperativeCode: String? = null,
        val iban: String? = null,
        val documentType: String? = null,
        val documentNumber: String? = null,
        val documentReleaseDate: Long? = null,
        val documentAuthority: String? = null,
        val degree: String? = null,
        val profession: String? = null,
        val maritalStatus: String? = null,
        val phone: String? = null,
    ) : IAddCardPlusSharedState {
        /**
         * Most arguments are positional, so their order must match the bundle constructor exactly;
         * only cooperativeCode is named. Missing strings become empty, while birthDateTimestamp,
         * phone and documentReleaseDate stay null. Consents are read by position, so a two-item
         * agreementsList leaves the third consent null. Only the codes of the delivery province
         * and municipality are passed.
         */
        override fun toCardPlusRequestBundle(): CardPlusRequestBundle =
            CardPlusRequestBundle(
                name.orEmpty(),
                surname.orEmpty(),
                birthDateTimestamp,
                gender.orEmpty(),
                provinceBirthplaceCode.orEmpty(),
                email.orEmpty(),
                address.orEmpty(),
                civicNumber.orEmpty(),
                postalCode.orEmpty(),
                deliveryMunicipality?.code.orEmpty(),
                deliveryProvince?.code.orEmpty(),
                mobilePhone.orEmpty(),
                iban.orEmpty(),
                fiscalCode.orEmpty(),
                phone,
                documentAuthority.orEmpty(),
                documentReleaseDate,
                documentNumber.orEmpty(),
                documentType.orEmpty(),
                degree ?: MISSING_DEFAULT,
                profession ?: MISSING_DEFAULT,
                maritalStatus ?: MISSING_DEFAULT,
                agreementsList?.getOrNull(0)?.hasConsent,
                agreementsList?.getOrNull(1)?.hasConsent,
                agreementsList?.getOrNull(2)?.hasConsent,
                municipalityBirthplace.orEmpty(),
                municipalityBirthplaceCode.orEmpty(),
                city.orEmpty(),
                cityCode.orEmpty(),
                fidelityCard.orEmpty(),
                cooperativeCode = cooperativeCode.orEmpty(),
            )

        companion object {
            // Sent for a missing degree, profession or marital status instead of an empty string.
            private const val MISSING_DEFAULT: String = "MISSING"
        }
    }
}
