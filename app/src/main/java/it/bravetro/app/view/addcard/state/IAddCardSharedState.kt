/*
 * Models the shared state of the add-card flow as a small type hierarchy. Empty sits outside
 * Initialized, InitializedNotStarted is initialized but not started, and the two Started variants
 * hold the user's name and surname plus the data collected for a physical card or a new
 * dematerialized card. Each Started variant builds its own outgoing payload from its nullable
 * fields.
 */
package it.bravetro.app.view.addcard.state

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.AssociateDematerializedCardPostRequest
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.view.addcard.bundle.AddCardBundle
import it.bravetro.app.view.agreements.modelview.PrivacyModelView

interface IAddCardSharedState {

    /**
     * Sealed, so a when over Initialized covers InitializedNotStarted and the Started variants
     * without an else branch.
     */
    sealed interface Initialized : IAddCardSharedState

    data object InitializedNotStarted : Initialized

    /**
     * Every field is nullable or defaulted, so the state can be filled in step by step with copy;
     * userType stays -1 until a value is set.
     */
    data class AddPhysicalCardSharedState(
        val cardCode: String? = null,
        override val userName: String? = null,
        override val userSurname: String? = null,
        val userBirthDateTimestamp: Long? = null,
        val emailFromCard: String? = null,
        val digitalSign: String? = null,
        val privacyList: List<PrivacyModelView>? = null,
        val newPrivacyList: List<CardPrivacy>? = null,
        val privacyInformationVersion: String? = null,
        val cardCooperative: Cooperative? = null,
        val privacyDisclaimerLabel: String? = null,
        val isAnteCPlus: Boolean? = null,
        val chosenEmail: String? = null,
        val otherEmail: String? = null,
        val chosenPassword: String? = null,
        val fromAddress: String? = null,
        val toAddress: String? = null,
        val userType: Int = -1,
    ) : Started {
        /**
         * Null strings become empty strings, while the birth timestamp, disclaimer label and
         * privacy list pass through as null. The email sent is chosenEmail, so a null chosenEmail
         * gives an empty email even if emailFromCard or otherEmail is set. The privacy list sent
         * is newPrivacyList, not privacyList.
         */
        fun toRequestBundle(): AddCardBundle = AddCardBundle(
            cardNumber = cardCode.orEmpty(),
            userName = userName.orEmpty(),
            userSurname = userSurname.orEmpty(),
            userBirthDateTimestamp = userBirthDateTimestamp,
            email = chosenEmail.orEmpty(),
            fromAddress = fromAddress.orEmpty(),
            toAddress = toAddress.orEmpty(),
            password = chosenPassword.orEmpty(),
            digitalSign = digitalSign.orEmpty(),
            privacyInformationVersion = privacyInformationVersion.orEmpty(),
            privacyList = newPrivacyList,
            privacyDisclaimerLabel = privacyDisclaimerLabel,
            userType = userType,
        )
    }

    /**
     * Lets code read userName and userSurname from either started variant without knowing which
     * one it holds.
     */
    sealed interface Started : Initialized {
        val userName: String?
        val userSurname: String?
    }

    data class NewDematerializedCardSharedState(
        override val userName: String? = null,
        override val userSurname: String? = null,
        val anacanId: String? = null,
        val favouriteShopCoop: Cooperative? = null,
        val isPac: Boolean? = null,
        val birthDate: Long? = null,
        val gender: String? = null,
        val provinceBirthplace: String? = null,
        val municipalityBirthPlace: String? = null,
        val municipalityBirthPlaceCode: String? = null,
        val fiscalCode: String? = null,
        val residenceCountryCode: String? = null,
        val residenceProvinceCode: String? = null,
        val residenceMunicipality: String? = null,
        val residenceMunicipalityCode: String? = null,
        val residenceAddress: String? = null,
        val civicNumber: String? = null,
        val postalCode: String? = null,
        val mobilePhone: String? = null,
        val privacyList: List<CardPrivacy>? = null,
        val newCardCodeResult: String? = null
    ) : Started {
        /**
         * Arguments are positional, so their order must match the request constructor. The fiscal
         * code is null when isPac is false or null. Birth date, mobile phone, name, surname and
         * anacanId stay nullable, and a null privacyList is sent as an empty list.
         */
        fun toRequest(): AssociateDematerializedCardPostRequest = AssociateDematerializedCardPostRequest(
            birthDate,
            gender.orEmpty(),
            municipalityBirthPlace.orEmpty(),
            provinceBirthplace.orEmpty(),
            municipalityBirthPlaceCode.orEmpty(),
            // The fiscal code is only sent for PAC users
            if (isPac == true) fiscalCode.orEmpty() else null,
            residenceAddress.orEmpty(),
            civicNumber.orEmpty(),
            postalCode.orEmpty(),
            mobilePhone,
            userName,
            userSurname,
            residenceMunicipality.orEmpty(),
            residenceMunicipalityCode.orEmpty(),
            residenceProvinceCode.orEmpty(),
            residenceCountryCode.orEmpty(),
            anacanId,
            privacyList.orEmpty()
        )
    }

    /**
     * Implements only the base interface, so a when over Initialized never matches it.
     */
    data object Empty : IAddCardSharedState
}
