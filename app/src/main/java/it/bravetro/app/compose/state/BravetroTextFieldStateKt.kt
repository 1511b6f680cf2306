/*
 * Factory for field states plus a Flow view of field text.
 */
package it.bravetro.app.compose.state

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow

/**
 * state becomes fieldState; arguments go positionally in constructor order.
 */
fun BravetroTextFieldState(
	hint: String,
	leftIconResId: Int? = null,
	rightIconResId: Int? = null,
	alwaysShowRightIcon: Boolean = false,
	isError: Boolean = false,
	bottomLabel: String? = null,
	textInputEnabled: Boolean = true,
	readOnly: Boolean = false,
	state: TextFieldState = TextFieldState(),
) = BravetroTextFieldStateImpl(
	hint,
	leftIconResId,
	rightIconResId,
	alwaysShowRightIcon,
	isError,
	bottomLabel,
	textInputEnabled,
	readOnly,
	state,
)

/**
 * Emits current text when collected, then each differing text after snapshot changes.
 */
fun TextFieldState.getTextFlow() = snapshotFlow {
	this.text.toString()
}
