package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep1State

// Combines static + dynamic pieces.
internal fun uiState(
	part: AddCardPlusStep1State.StaticPart,
	state: ButtonState,
	map: Map<AddCardPlusStep1Field, BravetroTextFieldState>,
) = AddCardPlusStep1State(
	staticPart = part,
	fieldStates = map,
	primaryButtonState = state,
)
