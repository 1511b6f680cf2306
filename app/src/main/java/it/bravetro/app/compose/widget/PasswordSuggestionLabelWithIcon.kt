/*
 * Draws a hint row under a password field entirely from PasswordSuggestionState. The state
 * supplies the icon resource and the label text, and decides whether the row is composed at all.
 * The composable keeps no state of its own.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.PasswordSuggestionState

/**
 * The password rules with the icon telling whether the typed password meets them; nothing while
 * [PasswordSuggestionState.shouldShow] is false.
 */
@Composable
fun PasswordSuggestionLabelWithIcon(
    state: PasswordSuggestionState,
    modifier: Modifier = Modifier,
) {
    if (state.shouldShow) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The icon has a null content description because the label beside it carries the
            // meaning. Its size is fixed at 16dp, and Alignment.Top lines it up with the first
            // line of a wrapped label.
            Image(
                painter = painterResource(id = state.passwordIconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            // weight(1f) gives the label all the width left after the icon and the 8dp gap, so
            // long rules wrap instead of pushing the icon aside.
            BravetroText(
                text = state.passwordSuggestionLabel,
                modifier = Modifier.weight(1f),
                style = BravetroTextStyle.captionFootnoteRegularGrey13PtLeft,
            )
        }
    }
}
