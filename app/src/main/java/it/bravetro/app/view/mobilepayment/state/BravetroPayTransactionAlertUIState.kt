/*
 * Immutable state for an alert dialog with a title, text and one button.
 */
package it.bravetro.app.view.mobilepayment.state

import androidx.compose.ui.window.DialogProperties
import it.bravetro.app.compose.state.ButtonState

data class BravetroPayTransactionAlertUIState(
    val title: String = "",
    val text: String = "",
    val button: ButtonState = ButtonState(""),
    val properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ),
)
