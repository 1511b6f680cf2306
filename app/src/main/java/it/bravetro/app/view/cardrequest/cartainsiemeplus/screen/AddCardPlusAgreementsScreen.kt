/*
 * Places the agreements content inside the shared stepper-and-image layout: the primary button
 * calls onButton, and the central area draws state.agreementsUIState and passes each
 * AgreementsAction to onAction.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.view.agreements.screen.AgreementsCentralContent
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusAgreementsState
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen

@Composable
fun AddCardPlusAgreementsScreen(
    state: AddCardPlusAgreementsState,
    onButton: () -> Unit,
    onAction: (AgreementsAction) -> Unit
) {
    // The whole state goes to the layout, and only its agreementsUIState reaches the central
    // content.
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
