/*
 * Holds the Compose state for a profile form's fields and derives coroutine flows from it for
 * trimming, validation and error display. Screens write each field through its Updated method, and
 * snapshotFlow turns each state into a flow that emits the current value and then each distinct
 * change. Cap, address and civic number are trimmed only while autoTrimFlow is collected. Five
 * fields are validated by combining their value with an enable flag, and those results feed both
 * the per-field error flows and a search for the first failing field. checkFieldErrorsSuspend
 * reads the current results once and, on failure, emits the signal the error flows listen to and
 * scrolls to the first failing field.
 */
package it.bravetro.app.view.profile.helper

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.widget.BravetroDatePicker.Timestamp
import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.registration.common.focusInteractionFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * All flows below read this instance's state, so the UI that writes the fields and the code
 * collecting the flows must share one instance.
 */
class ProfileFieldsHelper @Inject constructor(
    internal val remoteTextRepository: RemoteTextRepository
) {
    /**
     * Copies only code and name from Province into vals, so a stored value changes only by
     * replacement; as a data class it compares by those two values, so selecting an equal province
     * again triggers no new snapshot emission.
     */
    data class ImmutableProvince(val code: String? = null, val name: String? = null) {
        constructor(province: Province) : this(province.code, province.name)
    }

    /**
     * Same copy of code and name as ImmutableProvince, for Municipality.
     */
    data class ImmutableMunicipality(val code: String? = null, val name: String? = null) {
        constructor(municipality: Municipality) : this(municipality.code, municipality.name)
    }

    /**
     * Each field is snapshot state with a private setter, so outside code changes it only through
     * its Updated method; text fields start empty, while date, province, city and entry fields
     * start null.
     */
    var nameFieldText by mutableStateOf("")
        private set

    var surnameFieldText by mutableStateOf("")
        private set

    var birthdateFieldText by mutableStateOf<Timestamp?>(null)
        private set

    var genderFieldText by mutableStateOf("")
        private set

    var birthPlaceFieldText by mutableStateOf("")
        private set

    var addressFieldText by mutableStateOf("")
        private set

    var civicNumberFieldText by mutableStateOf("")
        private set

    var capFieldText by mutableStateOf("")
        private set

    var provinceFieldText by mutableStateOf<ImmutableProvince?>(null)
        private set

    var cityFieldText by mutableStateOf<ImmutableMunicipality?>(null)
        private set

    var phoneFieldText by mutableStateOf("")
        private set

    var mobilePaymentPhoneText by mutableStateOf("")
        private set

    var mobilePhoneFieldText by mutableStateOf("")
        private set

    var birthdateChild1FieldText by mutableStateOf<Timestamp?>(null)
        private set

    var birthdateChild2FieldText by mutableStateOf<Timestamp?>(null)
        private set

    var birthdateChild3FieldText by mutableStateOf<Timestamp?>(null)
        private set

    var emailFieldText by mutableStateOf("")
        private set

    var passwordFieldText by mutableStateOf("")
        private set

    var cardFieldText by mutableStateOf("")
        private set

    var ocdbEmailFieldText by mutableStateOf("")
        private set

    var spouseBirthDateFieldText by mutableStateOf<Timestamp?>(null)
        private set

    var petsFieldText by mutableStateOf<EnrichmentDataKeyMap.Entry?>(null)
        private set

    var familyEatingHabitsFieldText by mutableStateOf<EnrichmentDataKeyMap.Entry?>(null)
        private set

    var familyHobbiesFieldText by mutableStateOf<EnrichmentDataKeyMap.Entry?>(null)
        private set

    var onlineShoppingFieldText by mutableStateOf<EnrichmentDataKeyMap.Entry?>(null)
        private set

    /**
     * Updated methods store the value exactly as given, with no trimming or checks; trimming
     * happens only in the trim flows, which write these fields directly.
     */
    fun nameFieldUpdated(text: String) {
        nameFieldText = text
    }

    fun surnameFieldUpdated(text: String) {
        surnameFieldText = text
    }

    fun birthdateFieldUpdated(timestamp: Timestamp?) {
        birthdateFieldText = timestamp
    }

    fun genderFieldUpdated(text: String) {
        genderFieldText = text
    }

    fun birthPlaceFieldUpdated(text: String) {
        birthPlaceFieldText = text
    }

    fun addressFieldUpdated(text: String) {
        addressFieldText = text
    }

    fun civicNumberFieldUpdated(text: String) {
        civicNumberFieldText = text
    }

    fun capFieldUpdated(text: String) {
        capFieldText = text
    }

    fun provinceFieldUpdated(province: ImmutableProvince?) {
        provinceFieldText = province
    }

    fun cityFieldUpdated(city: ImmutableMunicipality?) {
        cityFieldText = city
    }

    fun phoneFieldUpdated(text: String) {
        phoneFieldText = text
    }

    fun mobilePaymentPhoneUpdated(text: String) {
        mobilePaymentPhoneText = text
    }

    fun mobilePhoneFieldUpdated(text: String) {
        mobilePhoneFieldText = text
    }

    fun birthdateChild1FieldUpdated(timestamp: Timestamp?) {
        birthdateChild1FieldText = timestamp
    }

    fun birthdateChild2FieldUpdated(timestamp: Timestamp?) {
        birthdateChild2FieldText = timestamp
    }

    fun birthdateChild3FieldUpdated(timestamp: Timestamp?) {
        birthdateChild3FieldText = timestamp
    }

    fun emailFieldUpdated(text: String) {
        emailFieldText = text
    }

    fun passwordFieldUpdated(text: String) {
        passwordFieldText = text
    }

    fun cardFieldUpdated(text: String) {
        cardFieldText = text
    }

    fun ocdbEmailFieldUpdated(text: String) {
        ocdbEmailFieldText = text
    }

    fun spouseBirthDateFieldUpdated(timestamp: Timestamp?) {
        spouseBirthDateFieldText = timestamp
    }

    fun petsFieldUpdated(entry: EnrichmentDataKeyMap.Entry?) {
        petsFieldText = entry
    }

    fun familyEatingHabitsFieldUpdated(entry: EnrichmentDataKeyMap.Entry?) {
        familyEatingHabitsFieldText = entry
    }

    fun familyHobbiesFieldUpdated(entry: EnrichmentDataKeyMap.Entry?) {
        familyHobbiesFieldText = entry
    }

    fun onlineShoppingFieldUpdated(entry: EnrichmentDataKeyMap.Entry?) {
        onlineShoppingFieldText = entry
    }

    /**
     * snapshotFlow emits the value current at collection and afterwards only values not equal to
     * the last emitted one, so setting an equal value again emits nothing.
     */
    val nameFlow = snapshotFlow { nameFieldText }
    val surnameFlow = snapshotFlow { surnameFieldText }
    val birthdateFlow = snapshotFlow { birthdateFieldText }
    val genderFlow = snapshotFlow { genderFieldText }
    val birthPlaceFlow = snapshotFlow { birthPlaceFieldText }
    val addressFlow = snapshotFlow { addressFieldText }
    val civicNumberFlow = snapshotFlow { civicNumberFieldText }
    val capFlow = snapshotFlow { capFieldText }
    val provinceFlow = snapshotFlow { provinceFieldText }
    val cityFlow = snapshotFlow { cityFieldText }
    val phoneFlow = snapshotFlow { phoneFieldText }
    val mobilePaymentFlow = snapshotFlow { mobilePaymentPhoneText }
    val mobilePhoneFlow = snapshotFlow { mobilePhoneFieldText }
    val birthdateChild1Flow = snapshotFlow { birthdateChild1FieldText }
    val birthdateChild2Flow = snapshotFlow { birthdateChild2FieldText }
    val birthdateChild3Flow = snapshotFlow { birthdateChild3FieldText }
    val emailFlow = snapshotFlow { emailFieldText }
    val passwordFlow = snapshotFlow { passwordFieldText }
    val cardFlow = snapshotFlow { cardFieldText }
    val ocdbEmailFlow = snapshotFlow { ocdbEmailFieldText }

    /**
     * These five fields feed neither trimming nor validation in this class.
     */
    val spouseBirthDateFlow = snapshotFlow { spouseBirthDateFieldText }
    val petsFlow = snapshotFlow { petsFieldText }
    val familyEatingHabitsFlow = snapshotFlow { familyEatingHabitsFieldText }
    val familyHobbiesFlow = snapshotFlow { familyHobbiesFieldText }
    val onlineShoppingFlow = snapshotFlow { onlineShoppingFieldText }

    ///////////////////////////////////////////////////////////////////////////
    // AutoTrim
    ///////////////////////////////////////////////////////////////////////////

    val capInteractionSource = MutableInteractionSource()
    /**
     * Each interaction source has to be attached to its text field in the UI, because the trim and
     * error flows read its focus events; ocdbEmailInteractionSource drives only an error flow, as
     * ocdb email has no trim flow.
     */
    val addressInteractionSource = MutableInteractionSource()
    val civicNumberInteractionSource = MutableInteractionSource()
    val ocdbEmailInteractionSource = MutableInteractionSource()

    /**
     * Merged into all three trim flows, so one emission trims cap, address and civic number
     * together; with no replay or buffer, an emission while autoTrimFlow is not collected is
     * dropped.
     */
    private val _forceTrimAllFlow = MutableSharedFlow<Unit>()

    /**
     * These flows are cold, so trimming only happens while autoTrimFlow is collected. Only
     * focus-lost events trigger it, unlike the error flows, which react to every focus
     * interaction.
     */
    private val trimCapFlow = merge(
        CapUnitSignalFlow(CapFocusLostFlow(capInteractionSource.focusInteractionFlow())),
        _forceTrimAllFlow
    ).onEach { capFieldText = capFieldText.trim() }

    /**
     * onEach reads the state at the moment of the signal and writes back the trimmed copy: "  Via
     * Roma " becomes "Via Roma", while an already trimmed value is written back equal and causes
     * no new snapshot emission.
     */
    private val trimAddressFlow = merge(
        AddressUnitSignalFlow(AddressFocusLostFlow(addressInteractionSource.focusInteractionFlow())),
        _forceTrimAllFlow
    ).onEach { addressFieldText = addressFieldText.trim() }

    private val trimCivicNumberFlow = merge(
        CivicNumberUnitSignalFlow(CivicNumberFocusLostFlow(civicNumberInteractionSource.focusInteractionFlow())),
        _forceTrimAllFlow
    ).onEach { civicNumberFieldText = civicNumberFieldText.trim() }

    /**
     * Every signal from any of the three sources passes through the merge, and the merged flow
     * must be collected for any trim to run.
     */
    val autoTrimFlow = merge(
        trimCapFlow,
        trimAddressFlow,
        trimCivicNumberFlow
    ).filterOnlySuccess()

    ///////////////////////////////////////////////////////////////////////////
    // First error BringIntoView
    ///////////////////////////////////////////////////////////////////////////

    var validationEnabled by mutableStateOf(false)
    /**
     * Gates only the ocdb email check, independently of validationEnabled, so either group of
     * checks can be switched on without the other.
     */
    var ocdbValidationEnabled by mutableStateOf(false)

    /**
     * Each validation flow recomputes on every distinct change of its field or its flag; combine
     * waits for a first value from both sides, which each snapshotFlow supplies as soon as it is
     * collected. A null result counts as no error throughout this class.
     */
    private val capValidationFlow =
        combine(capFlow, snapshotFlow { validationEnabled }) { cap, enabled -> capValidation(cap, enabled) }
    private val addressValidationFlow =
        combine(addressFlow, snapshotFlow { validationEnabled }) { address, enabled -> addressValidation(address, enabled) }
    private val civicNumberValidationFlow =
        combine(civicNumberFlow, snapshotFlow { validationEnabled }) { civicNumber, enabled -> civicNumberValidation(civicNumber, enabled) }
    private val residenceCityValidationFlow =
        combine(cityFlow, snapshotFlow { validationEnabled }) { city, enabled -> residenceCityValidation(city, enabled) }
    private val ocdbEmailValidationFlow =
        combine(ocdbEmailFlow, snapshotFlow { ocdbValidationEnabled }) { ocdbEmail, enabled -> ocdbEmailValidation(ocdbEmail, enabled) }

    val capBringIntoViewRequester = BringIntoViewRequester()
    val addressBringIntoViewRequester = BringIntoViewRequester()
    val civicNumberBringIntoViewRequester = BringIntoViewRequester()
    val residenceCityBringIntoViewRequester = BringIntoViewRequester()
    val ocdbEmailBringIntoViewRequester = BringIntoViewRequester()

    /**
     * Fields are searched in a fixed priority: cap, address, civic number, residence city, ocdb
     * email. If address and city both have errors, the address requester wins; if all five results
     * are null, the flow yields null.
     */
    private val firstErrorBringIntoViewRequesterFlow = combine(
        capValidationFlow,
        addressValidationFlow,
        civicNumberValidationFlow,
        residenceCityValidationFlow,
        ocdbEmailValidationFlow
    ) { errorCap, errorAddress, errorCivicNumber, errorResidenceCity, errorOcdbEmail ->
        sequenceOf(
            errorCap to capBringIntoViewRequester,
            errorAddress to addressBringIntoViewRequester,
            errorCivicNumber to civicNumberBringIntoViewRequester,
            errorResidenceCity to residenceCityBringIntoViewRequester,
            errorOcdbEmail to ocdbEmailBringIntoViewRequester
        )
            .firstOrNull { (error, _) -> error != null }
            ?.second
    }

    /**
     * Kotlin initializes properties in declaration order, so this must stay above the error flows
     * that read showAllErrors. With no replay or buffer, emit suspends until every current
     * subscriber has the value, and it is lost if no error flow is collected.
     */
    private val _showAllErrors = MutableSharedFlow<Unit>()
    /**
     * Read-only view handed to the error flows so they can only listen to the signal.
     */
    private val showAllErrors = _showAllErrors.asSharedFlow()

    /**
     * Returns true when no validated field has an error. Otherwise it returns false after emitting
     * the show signal and scrolling the first failing field into view, the signal going out first
     * so errors are told to show before the scroll is requested.
     */
    suspend fun checkFieldErrorsSuspend(): Boolean {
        // first() collects until all five validation flows have produced a value, takes the
        // combined result once and cancels; null means no failing field.
        val bringIntoViewRequester = firstErrorBringIntoViewRequesterFlow.first() ?: return true
        _showAllErrors.emit(Unit)
        bringIntoViewRequester.bringIntoView()
        return false
    }

    ///////////////////////////////////////////////////////////////////////////
    // Error flow
    ///////////////////////////////////////////////////////////////////////////

    val capErrorFlow = CapLabelLookupFlow(merge(
        InvertedBooleanFlow(capInteractionSource.focusInteractionFlow()),
        CapTrueOnEmitFlow(showAllErrors)
    ).onStart {
        // Here `this` is the downstream collector; emitErrorHidden gets it before the merged focus
        // and show signals start, and combine emits nothing until this side has produced a value.
        emitErrorHidden(this)
    }.combine(
        capValidationFlow
    ) { needsToBeShown, error -> error?.let { errorIfShown(needsToBeShown, it) } }, this)

    /**
     * Built like the cap error flow: when validation returns null the combined value is null
     * whatever the show state, so errorIfShown is called only for an actual error, and the
     * trailing `this` passes the helper instance itself.
     */
    val addressErrorFlow = AddressLabelLookupFlow(merge(
        AddressNegatedBooleanFlow(addressInteractionSource.focusInteractionFlow()),
        AddressTrueOnEmitFlow(showAllErrors)
    ).onStart {
        emitErrorHidden(this)
    }.combine(
        addressValidationFlow
    ) { needsToBeShown, error -> error?.let { errorIfShown(needsToBeShown, it) } }, this)

    val civicNumberErrorFlow = CivicNumberLabelLookupFlow(merge(
        CivicNumberNegatedBooleanFlow(civicNumberInteractionSource.focusInteractionFlow()),
        CivicNumberTrueOnEmitFlow(showAllErrors)
    ).onStart {
        emitErrorHidden(this)
    }.combine(
        civicNumberValidationFlow
    ) { needsToBeShown, error -> error?.let { errorIfShown(needsToBeShown, it) } }, this)

    /**
     * The residence city field has no interaction source here, so callers emit Unit into this
     * public flow when the city field loses focus; with no replay, an emission while
     * residenceCityErrorFlow is not collected is dropped.
     */
    val residenceCityUnfocusedFlow = MutableSharedFlow<Unit>()
    val residenceCityErrorFlow = ResidenceCityLabelLookupFlow(merge(
        ResidenceCityUnfocusedTrueOnEmitFlow(residenceCityUnfocusedFlow),
        ResidenceCityTrueOnEmitFlow(showAllErrors)
    ).onStart {
        emitErrorHidden(this)
    }.combine(
        residenceCityValidationFlow
    ) { needsToBeShown, error -> error?.let { errorIfShown(needsToBeShown, it) } }, this)

    /**
     * Depends on ocdbValidationEnabled through ocdbEmailValidationFlow, and ocdb email is also the
     * last field in the first-error search, so it is scrolled to only when the other four fields
     * pass.
     */
    val ocdbEmailErrorFlow = LabelLookupFlow(merge(
        NegatedBooleanFlow(ocdbEmailInteractionSource.focusInteractionFlow()),
        TrueOnEmitFlow(showAllErrors)
    ).onStart {
        emitErrorHidden(this)
    }.combine(
        ocdbEmailValidationFlow
    ) { needsToBeShown, error -> error?.let { errorIfShown(needsToBeShown, it) } }, this)
}
