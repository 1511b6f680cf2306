/*
 * Holds the immutable state of one agreement entry: optional texts, a radio-button group,
 * contact-channel switches and an error flag, with isYes and isNo derived from which radio item is
 * selected.
 */
package it.bravetro.app.view.agreements.states

import it.bravetro.app.compose.state.BravetroRadioButtonState

data class Agreement(
    val id: String,
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val suggestionLabel: String? = null,
    val radioButtons: BravetroRadioButtonState? = null,
    val contactChannels: ContactChannels? = null,
    val isError: Boolean = false,
    val errorLabel: String = "",
) {
    /**
     * True only if a selected item has the "yes" id; a missing group or item list gives false, so
     * isYes and isNo can both be false.
     */
    val isYes: Boolean
        get() = radioButtons?.items?.any { radio -> radio.selected && radio.id == RadioButton.Yes.id } ?: false

    val isNo: Boolean
        get() = radioButtons?.items?.any { radio -> radio.selected && radio.id == RadioButton.No.id } ?: false


    /**
     * Fixed ids that isYes and isNo compare against radio item ids.
     */
    sealed class RadioButton(val id: String) {
        data object Yes : RadioButton("yes")
        data object No : RadioButton("no")
    }

    data class ContactChannels(
        val title: String,
        val description: String,
        val isExpanded: Boolean = false,
        val switchList: List<Switch> = emptyList()
    ) {
        data class Switch(
            val id: String,
            val label: String,
            val isChecked: Boolean = false,
            val isEnabled: Boolean = true
        )
    }
}
