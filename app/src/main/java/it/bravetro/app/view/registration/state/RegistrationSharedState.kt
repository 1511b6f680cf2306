/*
 * Holds everything gathered during registration as one immutable snapshot that can later be turned
 * into a sign-up request. Every property is a val with a default of null or false, so a fresh
 * instance with no arguments is valid before any step has run. Changing a value means building a
 * new instance, as the data class copy function does, and keeping the previous snapshot unchanged.
 * The store, agreements and personal data come together only in toUserPostRequest, which reads
 * this snapshot at the moment it is called.
 */
package it.bravetro.app.view.registration.state

import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.UserPostRequest
import it.bravetro.app.view.agreements.modelview.PrivacyModelView

/**
 * A null property means the value has not been set yet. dematerializedCardRequired is a nullable
 * Boolean, so it has three states, and a null reaches the request as null rather than false. The
 * two lists have different element types: agreementsList holds CardPrivacy items, while
 * privacyList holds PrivacyModelView items. The generated equals, hashCode and toString cover
 * every constructor property, including password and fiscalCode.
 */
data class RegistrationSharedState(
    val userName: String? = null,
    val userSurname: String? = null,
    val email: String? = null,
    val password: String? = null,
    val socialToken : String? = null,
    val selectedStore:ShopResponse? = null,
    val agreementsList: List<CardPrivacy>? = null,
    val privacyInformationVersion: String? = null,
    val privacyList: List<PrivacyModelView>? = null,
    val cardCooperative: Cooperative? = null,
    val privacyDisclaimerLabel: String? = null,
    val dematerializedCardRequired: Boolean? = null,
    val otherEmail: String? = null,
    val isAnteCPlus: Boolean = false,
    val updateGccMail: Boolean = false,
    val birthDate: Long? = null,
    val cardCode: String? = null,
    val digitalSign: String? = null,
    val ipAddress: String? = null,
    val userAgent: String? = null,
    val gender: String? = null,
    val municipalityBirthPlace: String? = null,
    val provinceBirthplace: String? = null,
    val municipalityBirthPlaceCode: String? = null,
    val fiscalCode: String? = null,
    val residenceAddress: String? = null,
    val civicNumber: String? = null,
    val postalCode: String? = null,
    val mobilePhone: String? = null,
    val residenceMunicipality: String? = null,
    val residenceMunicipalityCode: String? = null,
    val residenceProvinceCode: String? = null,
    val residenceCountryCode: String? = null,
    val isRegistrationStarted: Boolean = false,
) {

    /**
     * Builds the request from the current snapshot. A missing agreements list is sent as an empty
     * list, never null. Store id and cooperative both come from selectedStore, so both are null
     * until a store is chosen. The other fields are passed through unchanged, nulls included.
     * otherEmail, privacyList, cardCooperative, privacyDisclaimerLabel, isAnteCPlus and
     * isRegistrationStarted are not copied into the request.
     */
    fun toUserPostRequest() = UserPostRequest(
        anacanId = selectedStore?.anacanId,
        birthDate = birthDate,
        cardCode = cardCode,
        digitalSign = digitalSign,
        email = email,
        ipAddress = ipAddress,
        name = userName,
        password = password,
        socialToken = socialToken,
        privacyInformationVersion = privacyInformationVersion,
        privacyList = agreementsList ?: emptyList(),
        surname = userSurname,
        userAgent = userAgent,
        gender = gender,
        municipalityBirthPlace = municipalityBirthPlace,
        provinceBirthplace = provinceBirthplace,
        municipalityBirthPlaceCode = municipalityBirthPlaceCode,
        fiscalCode = fiscalCode,
        residenceAddress = residenceAddress,
        civicNumber = civicNumber,
        postalCode = postalCode,
        mobilePhone = mobilePhone,
        residenceMunicipality = residenceMunicipality,
        residenceMunicipalityCode = residenceMunicipalityCode,
        residenceProvinceCode = residenceProvinceCode,
        residenceCountryCode = residenceCountryCode,
        dematerializedCardRequired = dematerializedCardRequired,
        updateGccMail = updateGccMail,
        shopCooperativeCode = selectedStore?.cooperativeCode,
    )

}
