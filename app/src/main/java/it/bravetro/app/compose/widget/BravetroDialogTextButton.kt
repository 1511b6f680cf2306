/*
 * Wraps a Material 3 TextButton for dialog actions, showing text through BravetroText in the given
 * colour; onClick fires only while enabled is true.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun BravetroDialogTextButton(
    text : String,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClick : () -> Unit,
) {
    TextButton(
        onClick = onClick,
        enabled = enabled,
        content = {
            BravetroText(text = text, color = color)
        }
    )
}
