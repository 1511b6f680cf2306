/*
 * Assembles the full credentials registration UI state by passing the static part, per-field text
 * states, per-field visibility, password suggestion state and primary button state straight to the
 * state constructor.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.view.registration.state.RegistrationLightCredentialsUIState

internal class RegistrationLightCredentialsViewModelUiState :
    suspend (
        RegistrationLightCredentialsUIState.StaticPart,
        Map<RegistrationStep1LightField, BravetroTextFieldState>,
        Map<RegistrationStep1LightField, Boolean>,
        PasswordSuggestionState,
        ButtonState
    ) -> RegistrationLightCredentialsUIState {
    /**
     * Arguments are forwarded positionally without checks, so this parameter order must track the
     * constructor's order, and any filtering of fields has to happen before this call.
     */
    override suspend fun invoke(
        staticPart: RegistrationLightCredentialsUIState.StaticPart,
        fieldStates: Map<RegistrationStep1LightField, BravetroTextFieldState>,
        fieldVisibility: Map<RegistrationStep1LightField, Boolean>,
        passwordSuggestionState: PasswordSuggestionState,
        primaryButtonState: ButtonState
    ): RegistrationLightCredentialsUIState =
        RegistrationLightCredentialsUIState(
            staticPart,
            fieldStates,
            fieldVisibility,
            passwordSuggestionState,
            primaryButtonState
        )
}
