/*
 * Sends a tracking event for a tapped dashboard tab, using a fixed Italian label for the game,
 * rewards or rules page.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState

internal suspend fun GamificationDashboardViewModel.tabClickedJob(page: ComposePagerItem) {

	// There is no else branch, so any other page type records no event.
	when {
		page is GamificationDashboardUIState.Live.Page.GameTab -> {
			svGamificationTrackingHelper.trackActionClickDashboardTab("Il gioco")
		}

		page is GamificationDashboardUIState.Live.Page.RewardsTab -> {
			svGamificationTrackingHelper.trackActionClickDashboardTab("Buoni e premi")
		}

		page is GamificationDashboardUIState.Live.Page.RulesTab -> {
			svGamificationTrackingHelper.trackActionClickDashboardTab("Le regole")
		}
	}

}
