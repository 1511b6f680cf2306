/*
 * Data-class implementation of the text field options.
 */
package it.bravetro.app.compose.state

import androidx.compose.foundation.text.input.TextFieldState

data class BravetroTextFieldStateImpl(
	override val hint: String,
	override val leftIconResId: Int? = null,
	override val rightIconResId: Int? = null,
	override val alwaysShowRightIcon: Boolean = false,
	override val isError: Boolean = false,
	override val bottomLabel: String? = null,
	override val textInputEnabled: Boolean = true,
	override val readOnly: Boolean = false,
	override val fieldState: TextFieldState = TextFieldState(),
) : BravetroTextFieldState
