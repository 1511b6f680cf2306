/*
 * Sends a dashboard CTA tracking event under a fixed section name, choosing the label by whether
 * the user already has plays.
 */
package it.bravetro.app.view.svgamification.viewmodel

internal suspend fun openGameCta(
    viewModel: GamificationDashboardViewModel,
    userHasPlays: Boolean,
) {
    viewModel.svGamificationTrackingHelper.trackActionDashboardCTAWithSectionName(
        if (userHasPlays) "CTA Gioca" else "CTA Vai al gioco",
        "Bimodal post-onboarding",
    )
}
