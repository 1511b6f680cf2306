/*
 * Immutable screen state with a top bar, a local drawable image, a description, and login and
 * registration buttons separated by a label.
 */
package it.bravetro.app.view.sustainability.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Every field has a default, so AworldGuestUIState() yields an instance with empty texts and
 * button labels.
 */
public data class AworldGuestUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val imageResId: Int = R.drawable.icona_sezione_sostenibilit,
    val description: String = "",
    val loginButtonState: ButtonState = ButtonState(
        label = ""
    ),
    val orLabel: String = "",
    val registrationButton: ButtonState = ButtonState(
        label = ""
    ),
)
