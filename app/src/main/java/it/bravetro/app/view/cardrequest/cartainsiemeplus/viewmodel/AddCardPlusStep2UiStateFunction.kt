/*
 * Builds the step-2 screen state by passing its four inputs, in order, straight into the
 * AddCardPlusStep2UIState constructor.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep2UIState

/**
 * Being a suspend function object, it can be handed wherever a four-argument combining lambda of
 * this exact signature is expected.
 */
internal object AddCardPlusStep2UiStateFunction :
    suspend (AddCardPlusStep2UIState.StaticPart, Int, AddCardPlusStep2UIState.FieldStates, ButtonState) -> AddCardPlusStep2UIState {

    override suspend fun invoke(
        staticPart: AddCardPlusStep2UIState.StaticPart,
        consentVisibility: Int,
        fieldStates: AddCardPlusStep2UIState.FieldStates,
        buttonState: ButtonState
    ): AddCardPlusStep2UIState =
        AddCardPlusStep2UIState(
            staticPart,
            consentVisibility,
            fieldStates,
            buttonState
        )
}
