/*
 * Draws a 1 dp horizontal divider in a fixed palette color, giving settings rows one shared
 * separator style.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor

@Composable
fun SettingsDivider() {
    HorizontalDivider(
        thickness = 1.dp,
        color = BravetroColor.very_light_pink
    )
}
