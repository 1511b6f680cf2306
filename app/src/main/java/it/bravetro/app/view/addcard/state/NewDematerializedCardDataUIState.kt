/*
 * Defines the immutable UI state of a form screen with a top bar, top image, stepper, three check
 * boxes, a primary button and twelve personal-data fields. Each FormEntry object describes one
 * field: its hint label code, which widget state it needs, its initial value, how input is
 * reshaped on change or when focus leaves, and how it is validated into an error label code or
 * null. Input arrives as a ChangeEvent that pairs an entry with a typed value and hands it on as
 * an untyped FormDatum. The FormDatum overloads cast it back to the entry's own type before
 * transforming or validating. Widget states are kept in formEntryStates, keyed by the shared
 * companion entries list.
 */
package it.bravetro.app.view.addcard.state

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.jalvirix.fiscalcode.FiscalCodeUtils

import it.bravetro.app.commons.extensions.removeWhiteSpaces
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.StepperState
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.common.stepperscreen.state.StepperAndTopImageScreenUIState
import it.bravetro.app.view.registration.viewmodel.RegistrationLightCardDataValues

/**
 * The three checked flags track the check boxes whose texts are in StaticPart. formEntryStates
 * starts with one key per item of entries, in list order, and every value null.
 */
data class NewDematerializedCardDataUIState(
    val staticPart: StaticPart = StaticPart(),
    override val primaryButtonState: ButtonState = ButtonState(""),
    val firstChecked: Boolean = false,
    val secondChecked: Boolean = false,
    val thirdChecked: Boolean = false,
    val formEntryStates: Map<FormEntry<out BravetroTextFieldState, *>, BravetroTextFieldState?> = entries.associateWith { null }
): StepperAndTopImageScreenUIState {
    // Groups the top bar, image URL, check box texts and stepper that the overridden interface
    // properties below read through. Defaults are empty texts, no image and StepperState(1, 2).
    data class StaticPart(
        val topBarState: BravetroTopBarState = BravetroTopBarState(
            title = ""
        ),
        val topImageUrl: String? = null,
        val firstCheckText: String = "",
        val secondCheckText: String = "",
        val thirdCheckText: String = "",
        val stepperState: StepperState = StepperState(1, 2)
    )

    // Keeps the entry and value typed together, so a value can only be paired with an entry of
    // matching type C.
    class ChangeEvent<T>(
        val formEntry: FormEntry<out BravetroTextFieldState, T>,
        private val newData: T
    ) {
        /**
         * Builds a new FormDatum from newData on every read, wrapping the value without its static
         * type.
         */
        val formDatum: FormDatum
            get() = FormDatum(newData)
    }

    // S is the widget state type the entry needs and C is the type of its value. Concrete entries
    // are the data objects below, and each ordinal equals the object's index in the companion
    // entries list.
    sealed class FormEntry<S: BravetroTextFieldState, C>(
        val ordinal: Int,
        val hintLabelCode: String
    ) {
        open val isRequired = true
        open val showOnlyIfPAC: Boolean
            get() = false

        val joinWithNext
            get() = false
        open fun transformAfterFocus(input: C) = input
        open fun transformAfterChange(input: C) = input
        protected abstract fun isDataEmpty(data: C): Boolean
        /**
         * Returns an error label code or null when valid. A required entry with empty data gets
         * the required-field code, and other data passes here. Subclass overrides call this first
         * and only run their own checks when it returns null.
         */
        open fun validate(data: C): String? {
            return if (isRequired && isDataEmpty(data)) {
                "mobileapp_label_required_field_error"
            } else {
                null
            }
        }

        abstract fun produceEmptyState(): S
        abstract fun produceInitialData(): C

        /**
         * Untyped overloads for callers that only hold a FormDatum. castData must succeed, so the
         * datum has to carry a value of this entry's type C.
         */
        fun validate(data: FormDatum) = validate(castData(data))

        fun isDataEmpty(data: FormDatum) = isDataEmpty(castData(data))

        abstract fun castState(state: BravetroTextFieldState): S

        abstract fun castData(data: FormDatum): C

        /**
         * Unwraps, transforms through the typed overload and rewraps, so subclass overrides of the
         * typed version also apply here.
         */
        fun transformAfterChange(inputDatum: FormDatum): FormDatum = FormDatum(transformAfterChange(castData(inputDatum)))

        sealed class TextFieldEntry(
            ordinal: Int,
            hintLabelCode: String
        ): FormEntry<BravetroTextFieldState, String>(
            ordinal = ordinal,
            hintLabelCode = hintLabelCode
        ) {
            open val keyboardOptions: KeyboardOptions
                get() = KeyboardOptions(
                    imeAction = ImeAction.Next
                )

            // isBlank counts whitespace-only text as empty, so "   " fails a required field.
            override fun isDataEmpty(data: String) = data.isBlank()

            fun changeEvent(value: String) =
                ChangeEvent(
                    formEntry = this,
                    newData = value
                )

            override fun produceEmptyState() = BravetroTextFieldState("")
            override fun produceInitialData() = ""

            override fun castState(state: BravetroTextFieldState) = state

            // Throws ClassCastException if the datum does not hold a String.
            override fun castData(data: FormDatum) = data.value as String
        }

        sealed class TrimmingTextFieldEntry(
            ordinal: Int,
            hintLabelCode: String
        ): TextFieldEntry(
            ordinal = ordinal,
            hintLabelCode = hintLabelCode
        ) {
            /**
             * Runs when focus leaves, so surrounding spaces stay while typing. For example, " Via
             * Roma " becomes "Via Roma".
             */
            override fun transformAfterFocus(input: String) = input.trim()
        }

        sealed class NoWhitespaceTextFieldEntry(
            ordinal: Int,
            hintLabelCode: String
        ) : TrimmingTextFieldEntry(
            ordinal = ordinal,
            hintLabelCode = hintLabelCode
        ) {
            /**
             * Unlike trimming, this runs on every change, so the removeWhiteSpaces result is what
             * the field holds while typing. Trimming after focus is still inherited.
             */
            override fun transformAfterChange(input: String) =
                input.removeWhiteSpaces()

        }

        sealed class DropdownEntry<T>(
            ordinal: Int,
            hintLabelCode: String
        ) : FormEntry<BravetroFieldWithSelectionDialogState<T>, T?>(
            ordinal = ordinal,
            hintLabelCode = hintLabelCode
        ) {
            /**
             * A dropdown counts as empty only when nothing is selected, so every dropdown starts
             * empty unless produceInitialData is overridden.
             */
            override fun isDataEmpty(data: T?) = data == null

            override fun produceEmptyState() = BravetroFieldWithSelectionDialogState<T>("")
            override fun produceInitialData(): T? = null

            /**
             * Fails with ClassCastException if given a plain text field state rather than a
             * selection dialog state.
             */
            override fun castState(state: BravetroTextFieldState) = state as BravetroFieldWithSelectionDialogState<T>

            @Suppress("UNCHECKED_CAST")
            override fun castData(data: FormDatum): T? = data.value as T?

            fun changeEvent(value: T) =
                ChangeEvent<T?>(
                    formEntry = this,
                    newData = value
                )
        }

        sealed class StringDropdownEntry(
            ordinal: Int,
            hintLabelCode: String
        ) : DropdownEntry<String>(
            ordinal = ordinal,
            hintLabelCode = hintLabelCode
        )

        sealed class ProvinceDropdownEntry(
            ordinal: Int,
            hintLabelCode: String
        ) : DropdownEntry<Province>(
            ordinal = ordinal,
            hintLabelCode = hintLabelCode
        )

        sealed class MunicipalityDropdownEntry(
            ordinal: Int,
            hintLabelCode: String
        ) : DropdownEntry<Municipality>(
            ordinal = ordinal,
            hintLabelCode = hintLabelCode
        )

        /**
         * Holds a nullable picker Timestamp. Null means no date picked and counts as empty for the
         * required check.
         */
        sealed class DatePickEntry(
            ordinal: Int,
            hintLabelCode: String
        ) : FormEntry<BravetroDateFieldWithPickerDialogState, BravetroDatePicker.Timestamp?>(
            ordinal = ordinal,
            hintLabelCode = hintLabelCode
        ) {
            override fun isDataEmpty(data: BravetroDatePicker.Timestamp?) = data == null
            override fun produceEmptyState() = BravetroDateFieldWithPickerDialogState(hint = "")
            override fun produceInitialData(): BravetroDatePicker.Timestamp? = null

            override fun castState(state: BravetroTextFieldState) = state as BravetroDateFieldWithPickerDialogState

            override fun castData(data: FormDatum): BravetroDatePicker.Timestamp? = data.value as BravetroDatePicker.Timestamp?

            fun changeEvent(value: BravetroDatePicker.Timestamp) =
                ChangeEvent<BravetroDatePicker.Timestamp?>(
                    formEntry = this,
                    newData = value
                )
        }

        data object BirthDate: DatePickEntry(
            ordinal = 0,
            hintLabelCode = "mobileapp_text_field_placeholder_birthdate"
        )

        data object Gender: StringDropdownEntry(
            ordinal = 1,
            hintLabelCode = "mobileapp_text_field_placeholder_gender_label"
        )

        data object BirthProvince: ProvinceDropdownEntry(
            ordinal = 2,
            hintLabelCode = "mobileapp_text_field_placeholder_birth_province"
        )

        data object BirthCity: MunicipalityDropdownEntry(
            ordinal = 3,
            hintLabelCode = "mobileapp_text_field_placeholder_birth_municipality"
        )

        data object FiscalCode: TextFieldEntry(
            ordinal = 4,
            hintLabelCode = "mobileapp_text_field_placeholder_fiscal_code"
        ) {
            override val keyboardOptions: KeyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Next
            )

            /**
             * The base check runs first, so blank input reports the required-field code. Only
             * non-blank text reaches FiscalCodeUtils.checkFiscalCodeValidity, and a failure there
             * gives the invalid-code label.
             */
            override fun validate(data: String) = super.validate(
                data = data
            ) ?: if (FiscalCodeUtils.checkFiscalCodeValidity(data)) {
                null
            } else {
                "mobileapp_text_field_fiscal_code_error_invalid"
            }

            /**
             * Set to true here only. Every other entry keeps the false default.
             */
            override val showOnlyIfPAC: Boolean = true
        }

        data object ResidenceCountry: StringDropdownEntry(
            ordinal = 5,
            hintLabelCode = "mobileapp_text_field_placeholder_country"
        ) {
            /**
             * Unlike the other dropdowns, starts with a selection, so the required check passes
             * without user input.
             */
            override fun produceInitialData(): String {
                return RegistrationLightCardDataValues.ITALY_NAME
            }
        }

        data object ResidenceProvince: ProvinceDropdownEntry(
            ordinal = 6,
            hintLabelCode = "mobileapp_text_field_placeholder_residence_province"
        )

        data object ResidenceCity: MunicipalityDropdownEntry(
            ordinal = 7,
            hintLabelCode = "mobileapp_text_field_placeholder_residence_municipality"
        )

        data object ResidenceAddress: TrimmingTextFieldEntry(
            ordinal = 8,
            hintLabelCode = "mobileapp_text_field_placeholder_residence_address"
        ) {
            /**
             * Runs only after the required check passes. The first pattern matches only text with
             * no two consecutive spaces. The second matches only text made of the listed letters,
             * accented letters, digits, whitespace, hyphen, apostrophes, comma and dot.
             */
            override fun validate(data: String) = super.validate(
                data = data
            ) ?: data.regexValidate(
                labelCode = "mobileapp_text_field_error_invalid_character",
                "^(?!.* {2}).+$",
                "^[a-zA-Z0-9-'`,.\\sàáâäãåąčćęèéêëėįìíîïłńòóôöõøùúûüųūÿýżźñçčšžÀÁÂÄÃÅĄĆČĖĘÈÉÊËÌÍÎÏĮŁŃÒÓÔÖÕØÙÚÛÜŲŪŸÝŻŹÑßÇŒÆČŠŽ∂ð]+\$"
            )
        }

        data object CivicNumber: NoWhitespaceTextFieldEntry(
            ordinal = 9,
            hintLabelCode = "mobileapp_text_field_placeholder_house_number"
        ) {
            override fun validate(data: String) = super.validate(
                data = data
            ) ?: data.regexValidate(
                labelCode = "mobileapp_text_field_house_number_error_invalid",
                "^.*$"
            )
        }

        data object CAP: NoWhitespaceTextFieldEntry(
            ordinal = 10,
            hintLabelCode = "mobileapp_text_field_placeholder_postal_code"
        ) {
            /**
             * Number keyboard fits the pattern below, which matches exactly five digits. For
             * example, "00184" matches and "0018" does not.
             */
            override val keyboardOptions: KeyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )

            override fun validate(data: String) = super.validate(
                data = data
            ) ?: data.regexValidate(
                labelCode = "mobileapp_text_field_postal_code_error_invalid",
                "^[0-9]{5}$"
            )
        }

        data object MobilePhone: NoWhitespaceTextFieldEntry(
            ordinal = 11,
            hintLabelCode = "mobileapp_text_field_placeholder_mobile_phone2"
        ) {
            /**
             * Not required, so an empty value passes the base check. The first pattern alternative
             * ^$ also matches the empty string.
             */
            override val isRequired = false

            /**
             * ImeAction.Done because this is the last item in entries. The other text entries use
             * Next.
             */
            override val keyboardOptions: KeyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            )

            /**
             * Besides empty, the pattern accepts a 3 followed by 8 or 9 digits, or one of 0, 3 or
             * + followed by 8 to 14 digits. For example, "3331234567" is 3 plus nine digits and
             * matches.
             */
            override fun validate(data: String) = super.validate(
                data = data
            ) ?: data.regexValidate(
                labelCode = "mobileapp_text_field_mobile_phone_error_invalid",
                "^$|^[3]\\d{8,9}$|^[03+]\\d{8,14}$"
            )
        }

    }

    override val topBarState: BravetroTopBarState
        get() = staticPart.topBarState

    override val topImageUrl: String?
        get() = staticPart.topImageUrl

    override var topImageResId: Int? = null
        private set

    override var secondaryButtonState: ButtonState? = null
        private set

    override val stepperState: StepperState
        get() = staticPart.stepperState

    companion object {
        /**
         * Defines the field order and the key set of formEntryStates. Each entry's ordinal equals
         * its index here, from BirthDate at 0 to MobilePhone at 11.
         */
        val entries: List<FormEntry<out BravetroTextFieldState, *>> =
            listOf(FormEntry.BirthDate, FormEntry.Gender, FormEntry.BirthProvince, FormEntry.BirthCity,
            FormEntry.FiscalCode, FormEntry.ResidenceCountry, FormEntry.ResidenceProvince,
            FormEntry.ResidenceCity, FormEntry.ResidenceAddress, FormEntry.CivicNumber,
            FormEntry.CAP, FormEntry.MobilePhone)
    }
}
