/*
 * Holds the immutable state that the profile screen renders. It covers a header with a greeting, a
 * user name and two buttons, a flag for whether the panel is open, a list of actions, the styling
 * state, and grouped field states for personal, access, communication and enrichment data. Every
 * property has a default, so an empty ProfileUIState can be built first and later replaced through
 * copy. Most individual field states are nullable and default to null. Enrichment data is a sealed
 * choice between an enabled form and a disabled notice.
 */
package it.bravetro.app.view.profile.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.settings.state.Dressing

data class ProfileUIState(
    val headerState: Panel.Header = Panel.Header(),
    val panelOpened: Boolean = false,
    val actionList: List<ProfileAction> = listOf(),
    val fieldsState: Panel = Panel(),
    val dressingState: Dressing = Dressing.emptyDressing
) {
    /**
     * The communicationsFields group is the only nullable group, and it defaults to null. The
     * enrichment group defaults to Disabled with an empty title.
     */
    data class Panel(
        val personalFields: PersonalDataFields = PersonalDataFields(),
        val accessFields: AccessDataFields = AccessDataFields(),
        val communicationsFields: CommunicationFields? = null,
        val enrichmentFields: EnrichmentFields = EnrichmentFields.Disabled("")
    ) {
        /**
         * Header is nested inside Panel, but ProfileUIState holds it directly as headerState
         * rather than inside fieldsState.
         */
        data class Header(
            val helloLabel: String = "",
            val userNameLabel: String = "",
            val detailButton: ButtonState = ButtonState(""),
            val saveButton: ButtonState = ButtonState(""),
        )

        /**
         * The province and city pickers carry ProfileFieldsHelper.ImmutableProvince and
         * ImmutableMunicipality items. mobilePaymentPhoneField pairs a text field with an info
         * label, unlike the plain mobilePhoneFieldState.
         */
        data class PersonalDataFields(
            val title: String = "",
            val nameFieldState: BravetroTextFieldState? = null,
            val surnameFieldState: BravetroTextFieldState? = null,
            val birthdateFieldState: BravetroDateFieldWithPickerDialogState? = null,
            val genderFieldState: BravetroTextFieldState? = null,
            val birthPlaceFieldState: BravetroTextFieldState? = null,
            val addressFieldState: BravetroTextFieldState? = null,
            val civicNumberFieldState: BravetroTextFieldState? = null,
            val capFieldState: BravetroTextFieldState? = null,
            val provinceFieldState: BravetroFieldWithSelectionDialogState<ProfileFieldsHelper.ImmutableProvince>? = null,
            val cityFieldState: BravetroFieldWithSelectionDialogState<ProfileFieldsHelper.ImmutableMunicipality>? = null,
            val phoneFieldState: BravetroTextFieldState? = null,
            val mobilePaymentPhoneField: FieldWithInfo? = null,
            val mobilePhoneFieldState: BravetroTextFieldState? = null,
            val birthdateChild1FieldState: BravetroDateFieldWithPickerDialogState? = null,
            val birthdateChild2FieldState: BravetroDateFieldWithPickerDialogState? = null,
            val birthdateChild3FieldState: BravetroDateFieldWithPickerDialogState? = null
        )

        /**
         * Unlike most field states here, the text field is non-null. It defaults to a
         * BravetroTextFieldStateImpl built from an empty string.
         */
        data class  FieldWithInfo(val fieldState: BravetroTextFieldState = BravetroTextFieldStateImpl(""), val infoLabel: String = ""
        )

        data class AccessDataFields(
            val title: String = "",
            val emailFieldState: BravetroTextFieldState? = null,
            val passwordFieldState: BravetroTextFieldState? = null,
            val cardFieldState: BravetroTextFieldState? = null,
            val cooperativeInfoField: CooperativeInfoField? = null,
            val anteCPlusInfoField: AnteCPlusInfoField? = null
        ) {
            // The cooperative and AnteCPlus entries hold plain text only, with no editable field
            // state.
            data class CooperativeInfoField(val text: String)

            data class AnteCPlusInfoField(val text: String)
        }

        data class CommunicationFields(
            val title: String = "",
            val gccEmailFieldState: FieldWithInfo? = null,
        )

        /**
         * Both subclasses require a title and override this property. As a result, the empty
         * default on the base constructor is never read through either subclass.
         */
        sealed class EnrichmentFields(open val title: String = "") {

            /**
             * Four of the enrichment pickers are typed by EnrichmentDataKeyMap.Entry. The spouse
             * birth date uses a date picker instead.
             */
            data class Enabled(
                override val title: String,
                val spouseBirthDateFieldState: BravetroDateFieldWithPickerDialogState? = null,
                val petsFieldState: BravetroFieldWithSelectionDialogState<EnrichmentDataKeyMap.Entry>? = null,
                val familyEatingHabitsFieldState: BravetroFieldWithSelectionDialogState<EnrichmentDataKeyMap.Entry>? = null,
                val familyHobbiesFieldState: BravetroFieldWithSelectionDialogState<EnrichmentDataKeyMap.Entry>? = null,
                val onlineShoppingFieldState: BravetroFieldWithSelectionDialogState<EnrichmentDataKeyMap.Entry>? = null
            ) : EnrichmentFields()

            /**
             * Disabled carries no field states, only a title and a label that defaults to empty.
             */
            data class Disabled(override val title: String, val label: String = "") :
                EnrichmentFields()
        }
    }
}
