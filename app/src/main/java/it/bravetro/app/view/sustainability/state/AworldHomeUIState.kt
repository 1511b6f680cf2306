/*
 * Immutable screen state with a top bar, an image URL, a text and a single button, all defaulting
 * to empty values.
 */
package it.bravetro.app.view.sustainability.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

public data class AworldHomeUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val imageUrl: String = "",
    val text: String = "",
    val button: ButtonState = ButtonState(
        label = ""
    ),
)
