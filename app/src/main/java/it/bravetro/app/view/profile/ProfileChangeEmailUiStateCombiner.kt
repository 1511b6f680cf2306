/*
 * Bundles the top bar, email and confirmation-email field states into one ProfileChangeEmailState,
 * passing them positionally in that order.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState

private suspend fun combineProfileChangeEmailUiState(
    topBarState: BravetroTopBarState,
    emailState: BravetroTextFieldState,
    confirmEmailState: BravetroTextFieldState,
) = ProfileChangeEmailState(
    topBarState,
    emailState,
    confirmEmailState,
)
