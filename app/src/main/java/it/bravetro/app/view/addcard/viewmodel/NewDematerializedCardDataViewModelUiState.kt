/*
 * Assembles the form's complete UI state from separately produced parts: static content,
 * call-to-action button state, per-entry text field states and three visibility flags.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

internal fun combineUiState(
    formStaticState: NewDematerializedCardDataUIState.StaticPart,
    cta: ButtonState,
    textFieldState: Map<NewDematerializedCardDataUIState.FormEntry<out BravetroTextFieldState, *>, BravetroTextFieldState>,
    textFieldVisibilities: Triple<Boolean, Boolean, Boolean>
): NewDematerializedCardDataUIState {
    // Arguments are positional, so the Triple's first, second and third must match the order of
    // the constructor's three Boolean parameters.
    return NewDematerializedCardDataUIState(
        formStaticState,
        cta,
        textFieldVisibilities.first,
        textFieldVisibilities.second,
        textFieldVisibilities.third,
        textFieldState
    )
}
