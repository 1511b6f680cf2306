/*
 * Draws a text-style button from the given state, with 10 dp vertical padding, and passes clicks
 * to the caller's callback.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroButton

@Composable
internal fun MovementsPointsShowMoreButton(
    state: ButtonState,
    onShowMoreClick: () -> Unit,
) {

    // The state is passed through unchanged, so what the button shows comes from the caller's
    // ButtonState.
    BravetroButton.Text(
        state = state,
        modifier = Modifier.padding(vertical = 10.dp),
        onClick = onShowMoreClick,
    )

}
