/*
 * Renders a payment transaction alert as a Material 3 dialog, taking the title, body, button label
 * and window properties from a BravetroPayTransactionAlertUIState. Its only action is the button,
 * which calls onButtonClick, so the caller hides the dialog by no longer composing it.
 */
package it.bravetro.app.view.mobilepayment.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.mobilepayment.state.BravetroPayTransactionAlertUIState

@Composable
fun BravetroPayTransactionAlertDialog(
    state: BravetroPayTransactionAlertUIState,
    onButtonClick: () -> Unit
) {
    // This is handed straight to AlertDialog, so the state decides whether back presses or outside
    // taps raise a dismiss request.
    val properties = state.properties


    AlertDialog(
        containerColor = Color.White,
        titleContentColor = BravetroColor.grey_scale_primary,
        textContentColor = BravetroColor.grey_scale_primary,

        // The dialog can only be closed through its button
        onDismissRequest = { },
        properties = properties,

        confirmButton = {
            BravetroButton.Text(state.button, onClick = onButtonClick)
        },

        title = {
            BravetroText(
                text = state.title
            )
        },
        text = {
            BravetroText(
                text = state.text
            )
        },

        )

}
