/*
 * Describes how a text field looks and behaves, backed by an editable TextFieldState.
 */
package it.bravetro.app.compose.state

import androidx.compose.foundation.text.input.TextFieldState

interface BravetroTextFieldState {
	val hint: String
	val leftIconResId: Int?
	val rightIconResId: Int?
	val alwaysShowRightIcon: Boolean
	val isError: Boolean
	val bottomLabel: String?
	val textInputEnabled: Boolean
	val readOnly: Boolean
	val fieldState: TextFieldState

	/**
	 * Recomputed from fieldState on every access, never cached.
	 */
	val text: String
		get() = fieldState.text.toString()
}
