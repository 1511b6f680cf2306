/*
 * Wraps the Material 3 Switch, passing the state, callback, enabled flag and modifier through
 * unchanged and overriding only some colors. The switch keeps no state of its own, so the caller
 * must feed the value from onCheckedChange back into checked for it to move.
 */
package it.bravetro.app.compose.widget

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.bravetro.app.compose.BravetroColor

@Composable
fun BravetroSwitchButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Colors not named here keep their SwitchDefaults values, including every disabled unchecked
    // color.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            // Checked state
            checkedTrackColor = BravetroColor.primary_orange,

            // Unchecked state
            uncheckedBorderColor = BravetroColor.grey_scale_primary,
            uncheckedIconColor = BravetroColor.grey_scale_primary,

            // Disabled + Checked
            disabledCheckedBorderColor = BravetroColor.grey_scale_lightmedium,
            disabledCheckedIconColor = BravetroColor.grey_scale_lightmedium
        )
    )
}
