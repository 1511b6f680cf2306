/*
 * Describes a read-only text field whose value is chosen from a list in a selection dialog rather
 * than typed, with the chosen item in selectedValue. It fills the shared text field contract with
 * fixed icons and flags.
 */
package it.bravetro.app.compose.state

import androidx.compose.foundation.text.input.TextFieldState

import it.bravetro.app.R

data class BravetroFieldWithSelectionDialogState<T>(
    override val hint: String,
    val values: List<T> = emptyList(),
    override val isError: Boolean = false,
    val enabled: Boolean = true,
    override val bottomLabel: String? = null,
    val proposedEntry: T? = null,
    val selectedValue: T? = null,
    override val fieldState: TextFieldState = TextFieldState()
) : BravetroTextFieldState {
    override val textInputEnabled: Boolean
        get() = enabled

    override val leftIconResId: Int?
        get() = null

    override val rightIconResId: Int?
        get() = R.drawable.ic_mini_arrow_down_grey

    /**
     * Typing is blocked for every instance, while enabled still controls textInputEnabled.
     */
    override val readOnly: Boolean
        get() = true

    override val alwaysShowRightIcon: Boolean
        get() = true
}
