/*
 * Draws a drawable resource as a decorative Material 3 icon in the drawable's own colors.
 */
package it.bravetro.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun BravetroIcon(@DrawableRes resId: Int, modifier: Modifier = Modifier) {
    // Unspecified tint skips the content-color tint, and the null description leaves the icon out
    // of accessibility.
    Icon(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = modifier,
        tint = Color.Unspecified
    )
}
