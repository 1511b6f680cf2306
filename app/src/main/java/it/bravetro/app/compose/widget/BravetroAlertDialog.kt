/*
 * While visible is false nothing is composed, so the dialog leaves composition. Back presses and
 * outside taps only call onDismissRequest, so the caller must set visible to false there for the
 * dialog to close.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor

/**
 * Dialog holding [content] on a white rounded card; shown only while [visible].
 */
@Composable
fun BravetroAlertDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    if (visible) {
        BasicAlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
        ) {
            // The Surface gives the content its white background and clips it to 10dp rounded
            // corners.
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = BravetroColor.neutral_white,
                content = content,
            )
        }
    }
}
