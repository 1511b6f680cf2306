/*
 * Closed set of snackbar actions: a text button, a drawable resource icon, or a remote image URL.
 */
package it.bravetro.app.compose.state

import androidx.annotation.DrawableRes

sealed interface BravetroSnackbarAction {
	data class Text(val buttonState: ButtonState) : BravetroSnackbarAction

	data class Icon(@DrawableRes val iconResId: Int) : BravetroSnackbarAction

	data class RemoteImage(val imageUrl: String) : BravetroSnackbarAction
}
