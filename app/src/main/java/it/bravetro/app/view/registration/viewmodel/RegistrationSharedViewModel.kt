/*
 * Keeps the data gathered across the registration screens in one immutable RegistrationSharedState
 * and publishes it as a StateFlow. Each update method swaps in a copy through updateAndGet and
 * returns the new state, so the caller can act on it at once without reading the flow again. The
 * methods follow the flow's order: a reset, then a social or physical or light identity and
 * credentials step, then the card choice, the store, the personal data and finally the agreements.
 * Each step nulls the fields that later steps own, so going back and choosing differently leaves
 * no stale values further down.
 */
package it.bravetro.app.view.registration.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import it.bravetro.app.view.registration.state.RegistrationSharedState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

@HiltViewModel
class RegistrationSharedViewModel @Inject constructor() : ViewModel() {

    /**
     * Only the methods below write this flow; observers get the read-only registrationState view
     * of it.
     */
    private val _registrationState = MutableStateFlow(RegistrationSharedState())
    val registrationState: StateFlow<RegistrationSharedState> = _registrationState.asStateFlow()

    // Starting a registration discards any data collected by a previous one
    fun setRegistrationStarted(): RegistrationSharedState {
        // The lambda ignores the current value, so every field except isRegistrationStarted goes
        // back to its RegistrationSharedState default.
        return _registrationState.updateAndGet {
            RegistrationSharedState(
                isRegistrationStarted = true
            )
        }
    }

    fun updateStartWithSocialToken(
        email: String?,
        userName: String?,
        userSurname: String?,
        socialToken: String
    ): RegistrationSharedState {
        // Social sign-up keeps only the name, email and token and clears the password, card,
        // privacy and birth data, with isAnteCPlus set to false, so nothing from an earlier
        // physical-card attempt reaches this path; fields not listed, such as updateGccMail or
        // selectedStore, keep their values.
        return _registrationState.updateAndGet {
            it.copy(
                userName = userName,
                userSurname = userSurname,
                email = email,
                password = null,
                socialToken = socialToken,
                privacyInformationVersion = null,
                privacyList = null,
                cardCooperative = null,
                otherEmail = null,
                isAnteCPlus = false,
                birthDate = null,
                cardCode = null,
                digitalSign = null
            )
        }
    }

    fun updatePhysicalData(
        cardCode: String,
        userName: String,
        userSurname: String,
        birthDate: Long?,
        digitalSign: String?,
        privacyInformationVersion: String,
        privacyList: List<PrivacyModelView>,
        cardCooperative: Cooperative?,
        email: String?,
        otherEmail: String?,
        isAnteCPlus: Boolean
    ): RegistrationSharedState {
        // The password is nulled because the credentials step comes next and sets it again.
        // updateGccMail is forced to false until updatePhysicalCredentials supplies the real flag.
        // socialToken is not touched, so a token from an earlier social start stays in the state.
        return _registrationState.updateAndGet {
            it.copy(
                userName = userName,
                userSurname = userSurname,
                email = email,
                password = null,
                otherEmail = otherEmail,
                cardCode = cardCode,
                isAnteCPlus = isAnteCPlus,
                updateGccMail = false,
                privacyInformationVersion = privacyInformationVersion,
                privacyList = privacyList,
                birthDate = birthDate,
                cardCooperative = cardCooperative,
                digitalSign = digitalSign
            )
        }
    }

    fun updatePhysicalCredentials(
        email: String,
        otherEmail: String?,
        password: String?,
        updateGccMail: Boolean
    ): RegistrationSharedState {
        // Clearing selectedStore and dematerializedCardRequired makes the user pass through the
        // card and store choices again after the credentials change.
        return _registrationState.updateAndGet {
            it.copy(
                email = email,
                otherEmail = otherEmail,
                updateGccMail = updateGccMail,
                password = password,
                selectedStore = null,
                dematerializedCardRequired = null
            )
        }
    }

    fun updateLightCredentials(
        userSurname: String,
        userName: String,
        email: String,
        password: String?
    ): RegistrationSharedState {
        // This is the light path's counterpart of updatePhysicalCredentials: it takes the name and
        // surname here, leaves otherEmail and updateGccMail as they are, and clears the same store
        // and card choice.
        return _registrationState.updateAndGet {
            it.copy(
                userName = userName,
                userSurname = userSurname,
                email = email,
                password = password,
                selectedStore = null,
                dematerializedCardRequired = null
            )
        }
    }

    fun updateRequestCard(dematerializedCardRequired: Boolean): RegistrationSharedState {
        // Choosing the card type drops the agreements, the privacy version and all personal and
        // residence data, because those are entered after this choice and may depend on it.
        return _registrationState.updateAndGet {
            it.copy(
                dematerializedCardRequired = dematerializedCardRequired,
                agreementsList = null,
                privacyInformationVersion = null,
                birthDate = null,
                gender = null,
                municipalityBirthPlace = null,
                provinceBirthplace = null,
                municipalityBirthPlaceCode = null,
                fiscalCode = null,
                residenceAddress = null,
                civicNumber = null,
                postalCode = null,
                mobilePhone = null,
                residenceMunicipality = null,
                residenceMunicipalityCode = null,
                residenceProvinceCode = null,
                residenceCountryCode = null
            )
        }
    }

    fun updateStoreLocator(
        selectedStore: ShopResponse,
        dematerializedCardRequired: Boolean? = null
    ): RegistrationSharedState {
        // When the argument is null the elvis operator keeps the existing choice. For example,
        // updateStoreLocator(shop) after updateRequestCard(true) keeps true, while passing false
        // overwrites it. The agreements and privacy version are cleared because a new store comes
        // before them.
        return _registrationState.updateAndGet {
            it.copy(
                selectedStore = selectedStore,
                agreementsList = null,
                privacyInformationVersion = null,
                dematerializedCardRequired = dematerializedCardRequired ?: it.dematerializedCardRequired
            )
        }
    }

    fun updateDematerializedData(
        birthDate: Long,
        gender: String?,
        provinceBirthplace: String,
        municipalityBirthPlace: String,
        municipalityBirthPlaceCode: String,
        fiscalCode: String?,
        residenceCountryCode: String,
        residenceProvinceCode: String,
        residenceMunicipality: String,
        residenceMunicipalityCode: String,
        residenceAddress: String,
        civicNumber: String,
        postalCode: String,
        mobilePhone: String?
    ): RegistrationSharedState {
        // The agreements, privacy version and disclaimer label are nulled because they are loaded
        // after the personal data and must be fetched again once it changes.
        return _registrationState.updateAndGet {
            it.copy(
                birthDate = birthDate,
                gender = gender,
                provinceBirthplace = provinceBirthplace,
                municipalityBirthPlace = municipalityBirthPlace,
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
                agreementsList = null,
                privacyInformationVersion = null,
                privacyDisclaimerLabel = null
            )
        }
    }

    fun updateAgreements(
        agreementsList: List<CardPrivacy>,
        privacyInformationVersion: String,
        privacyDisclaimerLabel: String
    ): RegistrationSharedState {
        // The three agreement fields are set in one copy, so observers never see a version paired
        // with a list or label from another load.
        return _registrationState.updateAndGet {
            it.copy(
                agreementsList = agreementsList,
                privacyInformationVersion = privacyInformationVersion,
                privacyDisclaimerLabel = privacyDisclaimerLabel
            )
        }
    }
}
