/*
 * Holds the data of the multi-step card plus request in one StateFlow that the step screens share.
 * The state starts Uninitialized, and initializeSharedState or any update turns it into an
 * AddCardPlusSharedState. updateStart and the three step methods write their own fields through
 * updateState and reset the fields of the stage that follows. Because of this, going back and
 * resubmitting a step means the later steps must be filled in again. Every method returns the
 * state it produced.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import androidx.lifecycle.ViewModel
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState.AddCardPlusSharedState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

class AddCardPlusSharedViewModel @Inject constructor() : ViewModel() {

    /**
     * Uninitialized lets observers tell the state before any call apart from an
     * AddCardPlusSharedState whose fields are all at their defaults.
     */
    private val _addCardPlusState =
        MutableStateFlow<IAddCardPlusSharedState>(IAddCardPlusSharedState.Uninitialized)
    val addCardPlusState: StateFlow<IAddCardPlusSharedState> = _addCardPlusState.asStateFlow()

    /**
     * Discards whatever was stored, including a half-filled request, because the lambda ignores
     * the current value and always returns a default AddCardPlusSharedState.
     */
    fun initializeSharedState(): IAddCardPlusSharedState {
        return _addCardPlusState.updateAndGet {
            IAddCardPlusSharedState.AddCardPlusSharedState()
        }
    }

    /**
     * When the current value is still Uninitialized, the cast fails and the update is applied to a
     * default AddCardPlusSharedState, so the step methods also work without calling
     * initializeSharedState first. updateAndGet may rerun the lambda if another update races it,
     * so update must only build a copy and have no side effects.
     */
    private fun updateState(update: (AddCardPlusSharedState) -> AddCardPlusSharedState): IAddCardPlusSharedState =
        _addCardPlusState.updateAndGet {
            update(it as? AddCardPlusSharedState ?: AddCardPlusSharedState())
        }

    // Starting over clears the data collected in step 1
    fun updateStart(hasExtraStep: Boolean): IAddCardPlusSharedState = updateState {
        // hasExtraStep is set only here. Step 2 and step 3 fields and agreementsList are left as
        // they are by this copy.
        it.copy(
            hasExtraStep = hasExtraStep,
            name = null,
            surname = null,
            birthDateTimestamp = null,
            gender = null,
            provinceBirthplaceCode = null,
            municipalityBirthplace = null,
            municipalityBirthplaceCode = null,
            fiscalCode = null,
            email = null,
            deliveryMunicipalityName = null,
            deliveryProvinceCode = null,
            fidelityCard = null,
            city = null,
            cityCode = null,
            cooperativeCode = null
        )
    }

    /**
     * birthDateTimestamp, email and fidelityCard are the only nullable inputs, and every value is
     * stored as given without checks.
     */
    fun updateStep1(
        name: String,
        surname: String,
        birthDateTimestamp: Long?,
        gender: String,
        provinceBirthplaceCode: String,
        municipalityBirthplace: String,
        municipalityBirthplaceCode: String,
        fiscalCode: String,
        email: String?,
        deliveryMunicipalityName: String,
        deliveryProvinceCode: String,
        fidelityCard: String?,
        city: String,
        cityCode: String,
        cooperativeCode: String
    ): IAddCardPlusSharedState {
        // Data from step 2 is cleared, since it depends on step 1
        return updateState {
            // Step 3 fields and agreementsList keep their values here; only the step 2 fields
            // listed at the end are set to null.
            it.copy(
                name = name,
                surname = surname,
                gender = gender,
                email = email,
                fiscalCode = fiscalCode,
                birthDateTimestamp = birthDateTimestamp,
                provinceBirthplaceCode = provinceBirthplaceCode,
                municipalityBirthplace = municipalityBirthplace,
                municipalityBirthplaceCode = municipalityBirthplaceCode,
                deliveryMunicipalityName = deliveryMunicipalityName,
                deliveryProvinceCode = deliveryProvinceCode,
                fidelityCard = fidelityCard,
                city = city,
                cityCode = cityCode,
                cooperativeCode = cooperativeCode,
                address = null,
                civicNumber = null,
                postalCode = null,
                mobilePhone = null,
                deliveryProvince = null,
                deliveryMunicipality = null
            )
        }
    }

    /**
     * deliveryProvince and deliveryMunicipality arrive as whole objects, while step 1 stores its
     * delivery data as name and code strings.
     */
    fun updateStep2(
        address: String,
        civicNumber: String,
        postalCode: String,
        deliveryProvince: Province?,
        deliveryMunicipality: Municipality?,
        mobilePhone: String
    ): IAddCardPlusSharedState {
        // Data from step 3 is cleared, since it depends on step 2
        return updateState {
            // For example, resubmitting step 2 with a new postalCode sets iban, documentNumber and
            // the other step 3 fields back to null, so step 3 must be saved again.
            it.copy(
                address = address,
                civicNumber = civicNumber,
                postalCode = postalCode,
                deliveryProvince = deliveryProvince,
                deliveryMunicipality = deliveryMunicipality,
                mobilePhone = mobilePhone,
                iban = null,
                documentType = null,
                documentNumber = null,
                documentReleaseDate = null,
                documentAuthority = null,
                degree = null,
                profession = null,
                maritalStatus = null,
                phone = null
            )
        }
    }
    /**
     * Every argument is nullable, so step 3 can be saved with any of its fields missing.
     */
    fun updateStep3(
        iban: String?,
        documentType: String?,
        documentNumber: String?,
        documentReleaseDate: Long?,
        documentAuthority: String?,
        degree: String?,
        profession: String?,
        maritalStatus: String?,
        phone: String?
    ): IAddCardPlusSharedState {
        // Previously accepted agreements are cleared
        return updateState {
            it.copy(
                iban = iban,
                documentType = documentType,
                documentNumber = documentNumber,
                documentReleaseDate = documentReleaseDate,
                documentAuthority = documentAuthority,
                degree = degree,
                profession = profession,
                maritalStatus = maritalStatus,
                phone = phone,
                agreementsList = null
            )
        }
    }

    /**
     * The list replaces the previous one as a whole and nothing else is cleared; a later
     * updateStep3 sets it back to null.
     */
    fun updateGCCAgreements(agreementsList: List<CardPrivacy>): IAddCardPlusSharedState =
        updateState {
            it.copy(
                agreementsList = agreementsList
            )
        }

}
