/*
 * Assembles the complete step-3 UI state from five separately produced inputs: static part, total
 * step count, field states and two button states. As a suspend function-type object, it can be
 * passed wherever a five-argument suspend transform is expected.
 */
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
    /**
     * verifyIBANButtonState and primaryButtonState share one type, so swapping them at a call site
     * still compiles but puts each state on the other button.
     */
    override suspend fun invoke(
        staticPart: StaticPart,
        totalSteps: Int,
        fieldStates: FieldStates,
        verifyIBANButtonState: ButtonState,
        primaryButtonState: ButtonState
    ): AddCardPlusStep3UIState = AddCardPlusStep3UIState(staticPart, totalSteps, fieldStates, verifyIBANButtonState, primaryButtonState)
}
