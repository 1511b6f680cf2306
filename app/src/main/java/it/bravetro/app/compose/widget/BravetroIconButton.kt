/*
 * Wraps a drawable resource in a Material 3 icon button whose click handler, tint and description
 * are all optional.
 */
package it.bravetro.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun BravetroIconButton(@DrawableRes resId: Int, modifier: Modifier = Modifier, tint: Color = Color.Unspecified, contentDescription: String? = null, onClick: (() -> Unit)? = null) {
    IconButton(
        onClick = { onClick?.invoke() },
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(id = resId),
            contentDescription = contentDescription,
            tint = tint
        )
    }
}
