/*
 * Builds the registration agreements step on the shared stepper-and-image screen, with the primary
 * button wired to onButtonClick and the central content driven by the nested agreements state.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.runtime.Composable

import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.view.agreements.screen.AgreementsCentralContent
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen
import it.bravetro.app.view.registration.state.RegistrationAgreementsUIState

@Composable
fun RegistrationAgreementsScreen(
    state: RegistrationAgreementsUIState,
    onRefreshRulesAndPrivacyClick: ((String) -> Unit)? = null,
    onRefreshLinkClicked: ((String) -> Unit)? = null,
    onAgreementsAction: (AgreementsAction) -> Unit,
    onButtonClick: () -> Unit,
) {
    // Both refresh callbacks default to null and are passed through unchanged, so the agreements
    // content receives whatever the caller supplies.
    StepperAndImageScreen(
        state = state,
        onPrimaryClick = onButtonClick,
        content = {
            AgreementsCentralContent(
                state = state.agreementsUIState,
                onRefreshLinkClicked = onRefreshLinkClicked,
                onRefreshRulesAndPrivacyClick = onRefreshRulesAndPrivacyClick,
                onAction = onAgreementsAction,
            )
        }
    )
}
