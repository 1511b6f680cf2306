/*
 * Shows one card-request step as a stepper frame whose primary button calls onButton, with an
 * agreements list in its body whose actions go to onAction.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.view.agreements.screen.AgreementsCentralContent
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusGCCAgreementsState
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen

/**
 * Holds no state of its own, so each choice a user makes shows up only after the caller handles
 * onAction and passes back a new state.
 */
@Composable
fun AddCardPlusGCCAgreementsScreen(
    state: AddCardPlusGCCAgreementsState,
    onButton: () -> Unit,
    onAction: (AgreementsAction) -> Unit
) {
    // Same layout as AddCardPlusAgreementsScreen; only the state type differs, so frame and
    // agreements list read AddCardPlusGCCAgreementsState.
    StepperAndImageScreen(
        state = state,
        onPrimaryClick = onButton,
        content = {
            AgreementsCentralContent(
                state = state.agreementsUIState,
                onAction = onAction
            )
        }
    )
}
