/*
 * Wraps the Material 3 checkbox in the app's orange, red and grey palette, and previews the four
 * checked and enabled combinations. The caller owns the checked state and must feed the new value
 * back through the callback. Colours depend on the error flag, and a disabled box gets no
 * callback.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor

/**
 * Stateless: tapping only reports the requested value through onCheckedChange.
 */
@Composable
fun BravetroCheckBoxButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {

    // isError only recolours the unchecked border, so a checked box stays orange. Disabled boxes
    // are grey whatever isError is.
    val boxColors = CheckboxDefaults.colors(
        checkedColor = BravetroColor.primary_orange,
        uncheckedColor = if (isError) BravetroColor.primary_red else BravetroColor.primary_orange,
        checkmarkColor = BravetroColor.neutral_white,
        disabledCheckedColor = BravetroColor.grey_scale_primary,
        disabledUncheckedColor = BravetroColor.grey_scale_primary,
    )

    // A null callback makes the box non-interactive when disabled. The fixed 26dp size comes
    // first, so it bounds any modifier the caller chains after it.
    Checkbox(
        checked = checked,
        onCheckedChange = if (enabled) onCheckedChange else null,
        modifier = Modifier.size(26.dp).then(modifier),
        enabled = enabled,
        colors = boxColors
    )
}

@Preview(showBackground = false)
@Composable
fun BravetroCheckBoxButtonPreview() {
    // The white 150dp column gives the boxes a visible background, since the preview itself draws
    // none.
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .size(150.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BravetroCheckBoxButton(
            checked = true,
            modifier = Modifier.padding(15.dp),
            enabled = true,
            onCheckedChange = { }
        )

        BravetroCheckBoxButton(
            checked = false,
            modifier = Modifier.padding(15.dp),
            enabled = true,
            onCheckedChange = { }
        )

        // The last two calls show the grey disabled colours.
        BravetroCheckBoxButton(
            checked = true,
            modifier = Modifier.padding(15.dp),
            enabled = false,
            onCheckedChange = { }
        )

        BravetroCheckBoxButton(
            checked = false,
            modifier = Modifier.padding(15.dp),
            enabled = false,
            onCheckedChange = { }
        )
    }
}
