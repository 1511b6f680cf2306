/*
 * Tracks the progress of two add-card flows, a physical card and a new dematerialized card, in one
 * StateFlow that several screens share. Every public step goes through updateAndGet, which applies
 * its change atomically and returns the resulting state. The state starts as Empty, and
 * initializeSharedState moves it to InitializedNotStarted. After that, a Start call opens a fresh
 * flow state, and each later step copies its fields into that state. A step from one flow, run
 * while the other flow's state is current, drops that state and starts from that flow's defaults.
 * Earlier steps clear the fields that later steps fill, so redoing a step means redoing every step
 * after it.
 */
package it.bravetro.app.view.addcard.viewmodel

import androidx.lifecycle.ViewModel
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.view.addcard.state.IAddCardSharedState
import it.bravetro.app.view.addcard.state.IAddCardSharedState.AddPhysicalCardSharedState
import it.bravetro.app.view.addcard.state.IAddCardSharedState.NewDematerializedCardSharedState
import it.bravetro.app.view.agreements.modelview.PrivacyModelView
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * Takes no dependencies, so the state held here lives exactly as long as this ViewModel instance.
 */
class AddCardSharedViewModel @Inject constructor() : ViewModel() {

    /**
     * Only this class writes the state; screens observe it read-only through addCardState.
     */
    private val _addCardState: MutableStateFlow<IAddCardSharedState> = MutableStateFlow(IAddCardSharedState.Empty)
    val addCardState: StateFlow<IAddCardSharedState> = _addCardState.asStateFlow()

    /**
     * Ignores the current value, so any flow already in progress is discarded; the new state is
     * returned.
     */
    fun initializeSharedState(): IAddCardSharedState = _addCardState.updateAndGet { _ ->
        IAddCardSharedState.InitializedNotStarted
    }

    // ADD PHYSICAL CARD
    // Any state other than the physical-card one is replaced by a fresh physical-card state before updating
    private fun updatePhysical(update: (AddPhysicalCardSharedState) -> AddPhysicalCardSharedState): AddPhysicalCardSharedState =
        _addCardState.updateAndGet { currentState ->
            update(currentState as? AddPhysicalCardSharedState ?: AddPhysicalCardSharedState())
        } as AddPhysicalCardSharedState

    /**
     * Returns a default physical state even when a physical flow is already under way, which wipes
     * every field collected so far.
     */
    fun updatePhysicalStart(): AddPhysicalCardSharedState = updatePhysical {
        AddPhysicalCardSharedState()
    }

    fun updatePhysicalData(
        cardCode: String,
        userName: String,
        userSurname: String,
        userBirthDateTimestamp: Long?,
        emailFromCard: String?,
        digitalSign: String,
        privacyList: List<PrivacyModelView>,
        privacyInformationVersion: String,
        cardCooperative: Cooperative?,
        isAnteCPlus: Boolean,
        userType: Int,
    ): AddPhysicalCardSharedState = updatePhysical {
        // Nulls the credential fields (chosenEmail, otherEmail, chosenPassword, fromAddress,
        // toAddress), so resubmitting card data forces the credentials step to run again.
        // newPrivacyList and privacyDisclaimerLabel are left untouched.
        it.copy(
            cardCode = cardCode,
            userName = userName,
            userSurname = userSurname,
            userBirthDateTimestamp = userBirthDateTimestamp,
            emailFromCard = emailFromCard,
            digitalSign = digitalSign,
            privacyList = privacyList,
            privacyInformationVersion = privacyInformationVersion,
            cardCooperative = cardCooperative,
            isAnteCPlus = isAnteCPlus,
            chosenEmail = null,
            otherEmail = null,
            chosenPassword = null,
            fromAddress = null,
            toAddress = null,
            userType = userType,
        )
    }

    fun updatePhysicalCredentials(
        chosenEmail: String,
        otherEmail: String?,
        fromAddress: String?,
        toAddress: String?,
        chosenPassword: String?,
    ): AddPhysicalCardSharedState = updatePhysical {
        // Clears privacyInformationVersion along with the other agreement fields, including the
        // value that updatePhysicalData stored. For example, if the data step stored a version,
        // that version is null after this step until updatePhysicalAgreements sets it again.
        it.copy(
            newPrivacyList = null,
            privacyInformationVersion = null,
            privacyDisclaimerLabel = null,
            chosenEmail = chosenEmail,
            otherEmail = otherEmail,
            chosenPassword = chosenPassword,
            fromAddress = fromAddress,
            toAddress = toAddress,
        )
    }

    /**
     * Every parameter defaults to null, and each one overwrites its field. An omitted argument
     * therefore clears that field instead of keeping it, and a call with no arguments empties all
     * three.
     */
    fun updatePhysicalAgreements(
        newPrivacyList: List<CardPrivacy>? = null,
        privacyInformationVersion: String? = null,
        privacyDisclaimerLabel: String? = null,
    ): AddPhysicalCardSharedState = updatePhysical {
        it.copy(
            newPrivacyList = newPrivacyList,
            privacyInformationVersion = privacyInformationVersion,
            privacyDisclaimerLabel = privacyDisclaimerLabel,
        )
    }

    // NEW DEMATERIALIZED CARD:
    // Any state other than the dematerialized-card one is replaced by a fresh dematerialized-card state before updating
    private fun updateDematerialized(update: (NewDematerializedCardSharedState) -> NewDematerializedCardSharedState): NewDematerializedCardSharedState =
        _addCardState.updateAndGet { currentState ->
            update(currentState as? NewDematerializedCardSharedState ?: NewDematerializedCardSharedState())
        } as NewDematerializedCardSharedState

    /**
     * Always starts from a default dematerialized state, even when one is current, so all
     * previously entered data is dropped.
     */
    fun updateDematerializedStart(): NewDematerializedCardSharedState = updateDematerialized {
        NewDematerializedCardSharedState()
    }

    fun updateDematerializedCardData(
        userName: String,
        userSurname: String,
        anacanId: String,
        favouriteShopCoop: Cooperative?,
        isPac: Boolean,
        birthDate: Long,
        gender: String?,
        provinceBirthplace: String,
        municipalityBirthPlace: String,
        municipalityBirthPlaceCode: String,
        fiscalCode: String,
        residenceCountryCode: String,
        residenceProvinceCode: String,
        residenceMunicipality: String,
        residenceMunicipalityCode: String,
        residenceAddress: String,
        civicNumber: String,
        postalCode: String,
        mobilePhone: String?,
    ): NewDematerializedCardSharedState = updateDematerialized {
        // Setting privacyList to null means a change to the card data invalidates any agreements
        // already accepted. newCardCodeResult is not touched here.
        it.copy(
            userName = userName,
            userSurname = userSurname,
            anacanId = anacanId,
            favouriteShopCoop = favouriteShopCoop,
            isPac = isPac,
            birthDate = birthDate,
            gender = gender,
            provinceBirthplace = provinceBirthplace,
            municipalityBirthPlace = municipalityBirthPlace,
            municipalityBirthPlaceCode = municipalityBirthPlaceCode,
            fiscalCode = fiscalCode,
            residenceCountryCode = residenceCountryCode,
            residenceProvinceCode = residenceProvinceCode,
            residenceMunicipality = residenceMunicipality,
            residenceMunicipalityCode = residenceMunicipalityCode,
            residenceAddress = residenceAddress,
            civicNumber = civicNumber,
            postalCode = postalCode,
            mobilePhone = mobilePhone,
            privacyList = null,
        )
    }

    fun updateDematerializedAgreements(
        privacyList: List<CardPrivacy>?,
    ): NewDematerializedCardSharedState = updateDematerialized {
        // Clearing newCardCodeResult keeps a result from an earlier submission from outliving a
        // new set of agreements.
        it.copy(
            privacyList = privacyList,
            newCardCodeResult = null,
        )
    }

    fun updateDematerializedSuccess(newCardCodeResult: String?): NewDematerializedCardSharedState = updateDematerialized {
        // Passing null clears the stored result; every other field is kept as it was.
        it.copy(
            newCardCodeResult = newCardCodeResult,
        )
    }

}
