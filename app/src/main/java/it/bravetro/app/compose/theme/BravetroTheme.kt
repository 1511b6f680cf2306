package it.bravetro.app.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import it.bravetro.app.compose.BravetroColor

/**
 * The app's material theme: a light scheme in the brand colors, orange as primary.
 */
@Composable
fun BravetroTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = BravetroColor.primary_orange,
            onPrimary = BravetroColor.neutral_white,
            background = BravetroColor.neutral_white,
            surface = BravetroColor.neutral_white,
            error = BravetroColor.primary_red,
        ),
        content = content,
    )
}
