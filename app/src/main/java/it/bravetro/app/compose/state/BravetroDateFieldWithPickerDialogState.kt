/*
 * Holds state for a read-only date text field paired with optional picker dialog buttons; it fixes
 * the calendar icon as always shown and mirrors clickEnabled into textInputEnabled.
 */
package it.bravetro.app.compose.state

import androidx.compose.foundation.text.input.TextFieldState
import it.bravetro.app.R

data class BravetroDateFieldWithPickerDialogState(
    override val hint: String,
    override val isError: Boolean = false,
    override val bottomLabel: String? = null,
    val clickEnabled: Boolean = true,
    val dialogConfirmButtonState: ButtonState? = null,
    val dialogDismissButtonState: ButtonState? = null,
    override val fieldState: TextFieldState = TextFieldState()
) : BravetroTextFieldState {
    override val leftIconResId: Int? = null
    override val rightIconResId: Int = R.drawable.icon_calendar
    override val readOnly: Boolean = true
    /**
     * Set at construction, so copy() with a new clickEnabled recomputes it.
     */
    override val textInputEnabled = clickEnabled
    override val alwaysShowRightIcon: Boolean = true
}
