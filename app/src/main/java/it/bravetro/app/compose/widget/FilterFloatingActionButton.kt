/*
 * Shows a circular floating action button whose visibility, background colour and icon all come
 * from FilterFloatingActionButtonState. When isFiltering is true, a 4.dp orange circular border is
 * added to the caller's modifier, marking that a filter is active.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.FilterFloatingActionButtonState

@Composable
fun FilterFloatingActionButton(
    state: FilterFloatingActionButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // When isVisible is false nothing is composed, so the button takes no space and receives no
    // clicks.
    if (state.isVisible) {
        // The border is added through the modifier rather than the button's own parameters. It
        // uses the same CircleShape as the button so it follows its outline.
        FloatingActionButton(
            onClick = onClick,
            modifier = if (state.isFiltering.not())
                modifier
            else
                modifier.border(
                    4.dp,
                    BravetroColor.primary_orange,
                    CircleShape
                ),
            shape = CircleShape,
            containerColor = state.background,
        ) {
            Icon(
                painter = painterResource(state.imageResId),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}
