package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.view.profile.state.ChangePasswordUIState

internal object ChangePasswordUiStateCombiner {
    /**
     * The three BravetroTextFieldState parameters share one type, so swapping them at a call site
     * compiles silently; arguments go to ChangePasswordUIState positionally.
     */
    suspend operator fun invoke(
        topBarState: BravetroTopBarState,
        firstFieldState: BravetroTextFieldState,
        secondFieldState: BravetroTextFieldState,
        suggestionState: PasswordSuggestionState,
        thirdFieldState: BravetroTextFieldState,
        message: String,
        bottomBar: ChangePasswordUIState.BottomBar,
    ): ChangePasswordUIState {
        return ChangePasswordUIState(
            topBarState,
            firstFieldState,
            secondFieldState,
            suggestionState,
            thirdFieldState,
            message,
            bottomBar,
        )
    }
}
