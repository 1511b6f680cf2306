/*
 * Packs the top bar, the user name, the add-card section and the footer into a BimodalNoCard
 * state. It does no lookups and never suspends, even though it is marked suspend.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState

object UserBimodalNoCardFlow {
    suspend operator fun invoke(
        state: BravetroTopBarState,
        userName: String,
        sectionCard: BravetroPayLandingUIState.NoCard.AddCardSection,
        footer: BravetroPayLandingUIState.Footer
    ): BravetroPayLandingUIState.BimodalNoCard =
        BravetroPayLandingUIState.BimodalNoCard(
            state,
            userName,
            sectionCard,
            footer
        )
}
