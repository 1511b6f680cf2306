/*
 * Applies validation error messages to the profile panel's field states and returns a copied
 * panel. Each error string becomes a field's bottom label, and its presence sets the error flag.
 * Address, civic number and CAP go through the concrete text-field type, the city state is copied
 * directly, and the email error goes to the nested communications email field.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import it.bravetro.app.view.profile.state.ProfileUIState

/**
 * The panel is fixed at construction, so every invoke starts from that same snapshot: errors from
 * an earlier call are replaced, not merged.
 */
class PanelFieldsUpdater(private val panelFields: ProfileUIState.Panel) {

    /**
     * Returns a new panel with the given errors applied. A null error clears that field's error
     * state; a non-null one sets both the message and the flag.
     */
    suspend operator fun invoke(
        addressError: String?,
        civicNumberError: String?,
        capError: String?,
        immutableMunicipality: ProfileFieldsHelper.ImmutableMunicipality?,
        residenceCityError: String?,
        emailError: String?
    ): ProfileUIState.Panel {

        // isError is derived from the message itself, so the two never disagree.
        val capFieldState = (panelFields.personalFields.capFieldState as? BravetroTextFieldStateImpl)
            ?.copy(
                bottomLabel = capError,
                isError = capError != null
            )
        // If the stored state is not a BravetroTextFieldStateImpl, the safe cast yields null, and
        // that null is written into personalFields below.
        val addressFieldState = (panelFields.personalFields.addressFieldState as? BravetroTextFieldStateImpl)
            ?.copy(
                bottomLabel = addressError,
                isError = addressError != null
            )

        // For example, a null civicNumberError gives bottomLabel null and isError false, clearing
        // any earlier error.
        val civicNumberFieldState = (panelFields.personalFields.civicNumberFieldState as? BravetroTextFieldStateImpl)
            ?.copy(
                bottomLabel = civicNumberError,
                isError = civicNumberError != null
            )

        // The city field shows the residence city error.
        val cityFieldState = panelFields.personalFields.cityFieldState?.copy(
            isError = residenceCityError != null,
            bottomLabel = residenceCityError
        )

        // A null communicationsFields or gccEmailFieldState stays null. Unlike the personal
        // fields, an email state of another type falls back to the original fieldState.
        return panelFields.copy(
            personalFields = panelFields.personalFields.copy(
                addressFieldState = addressFieldState,
                civicNumberFieldState = civicNumberFieldState,
                capFieldState = capFieldState,
                cityFieldState = cityFieldState
            ),
            communicationsFields = panelFields.communicationsFields?.copy(
                gccEmailFieldState = panelFields.communicationsFields.gccEmailFieldState?.copy(
                   fieldState = (
                       panelFields.communicationsFields.gccEmailFieldState.fieldState as? BravetroTextFieldStateImpl
                   )?.copy(
                       bottomLabel = emailError,
                       isError = emailError != null
                   ) ?: panelFields.communicationsFields.gccEmailFieldState.fieldState
                )
            )
        )
    }
}
