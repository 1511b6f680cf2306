/*
 * Builds the Light landing state from the same four inputs as UserBimodalNoCardFlow and passes
 * them through unchanged. The two differ only in the state type they return.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState

object UserLightFlow {
    suspend operator fun invoke(
        state: BravetroTopBarState,
        userName: String,
        sectionCard: BravetroPayLandingUIState.NoCard.AddCardSection,
        footer: BravetroPayLandingUIState.Footer
    ): BravetroPayLandingUIState.Light =
        BravetroPayLandingUIState.Light(
            state,
            userName,
            sectionCard,
            footer
        )
}
