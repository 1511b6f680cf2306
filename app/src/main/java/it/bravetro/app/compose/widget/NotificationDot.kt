/*
 * Draws a filled orange circle as a small fixed-size indicator dot.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor

@Composable
fun NotificationDot(modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.size(10.dp)) {
        // With no radius or center given, the circle fills the whole 10 dp canvas.
        drawCircle(color = BravetroColor.primary_orange)
    }
}
