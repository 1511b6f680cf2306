package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.compose.state.ButtonState

/**
 * Title and enabled flag pass unchanged into a single ButtonState.
 */
private suspend fun buttonStateFlow(
    title: String,
    enabled: Boolean,
) = ButtonState(
    title = title,
    enabled = enabled,
)
