/*
 * Assembles the full credentials-screen UI state from its six separately produced parts, passing
 * each one through unchanged.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.view.addcard.state.AddPhysicalCardCredentialsUIState

/**
 * Declared as an object of the six-argument suspend function type so it can be passed wherever
 * such a transform is taken; it keeps no state.
 */
internal object UiStateCombiner : suspend (
    AddPhysicalCardCredentialsUIState.StaticPart,
    AddPhysicalCardCredentialsUIState.EmailInputState,
    BravetroTextFieldState,
    BravetroTextFieldState,
    ButtonState,
    PasswordSuggestionState,
) -> AddPhysicalCardCredentialsUIState {
    /**
     * Arguments map to the constructor by position, so reordering either list silently swaps the
     * two BravetroTextFieldState values, username and password.
     */
    override suspend fun invoke(
        staticPart: AddPhysicalCardCredentialsUIState.StaticPart,
        emailInput: AddPhysicalCardCredentialsUIState.EmailInputState,
        usernameInput: BravetroTextFieldState,
        passwordInput: BravetroTextFieldState,
        buttonState: ButtonState,
        passwordSuggestionState: PasswordSuggestionState,
    ) = AddPhysicalCardCredentialsUIState(
        staticPart,
        emailInput,
        usernameInput,
        passwordInput,
        buttonState,
        passwordSuggestionState,
    )
}
