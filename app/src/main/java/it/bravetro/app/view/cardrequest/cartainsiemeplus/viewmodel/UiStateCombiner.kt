package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep3UIState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep3UIState.FieldStates
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep3UIState.StaticPart

/**
 * Arguments go to the constructor positionally, so reordering the parameter types changes which
 * value fills which field.
 */
internal object UiStateCombiner : suspend (
    StaticPart, Int, FieldStates, ButtonState, ButtonState
) -> AddCardPlusStep3UIState {
    override suspend fun invoke(
        p1: StaticPart,
        p2: Int,
        p3: FieldStates,
        p4: ButtonState,
        p5: ButtonState
    ): AddCardPlusStep3UIState = AddCardPlusStep3UIState(p1, p2, p3, p4, p5)
}
