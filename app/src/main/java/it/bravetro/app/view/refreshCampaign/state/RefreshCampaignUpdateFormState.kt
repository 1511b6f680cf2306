/*
 * Holds the whole screen state of a form as nested immutable data classes: a static text-and-image
 * part, optional email and phone fields, optional agreements state, two checkbox states and a
 * bottom button. Changes are made by building a new instance, usually with the data class copy.
 */
package it.bravetro.app.view.refreshCampaign.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.agreements.states.AgreementsUIState
import it.bravetro.app.view.refreshCampaign.viewModel.CheckboxState

/**
 * Email, phone and agreements default to null, so a no-argument instance carries none of them,
 * while both checkboxes and the button always hold a value.
 */
data class RefreshCampaignUpdateFormState(
    val staticPart: StaticPart = StaticPart(),
    val emailField: EmailField? = null,
    val phoneNumberField: PhoneNumberField? = null,
    val agreementsUIState: AgreementsUIState? = null,
    val firstCheckState: CheckboxState = CheckboxState(),
    val secondCheckState: CheckboxState = CheckboxState(),
    val bottomButton: ButtonState = ButtonState(""),
) {
    data class StaticPart(
        val topBarState: BravetroTopBarState? = null,
        val imageUrl: String? = null,
        val title: String? = null,
        val descriptionRow1: String? = null,
        val descriptionRow2: String? = null,
        val bottomLabel: String? = null,
        val secondaryBottomLabel: String? = null,
    )

    /**
     * The selected email is stored apart from the field state, and the bottom label starts hidden.
     */
    data class EmailField(
        val state: BravetroFieldWithSelectionDialogState<String> = BravetroFieldWithSelectionDialogState(""),
        val selectedEmail: String? = null,
        val bottomLabel: String? = null,
        val showBottomLabel: Boolean = false,
        val bottomIcon: String? = null,
    )

    data class PhoneNumberField(
        val state: BravetroTextFieldState = BravetroTextFieldState(""),
        val phoneNumberText: String? = null,
    )
}
