/*
 * Records one dashboard CTA tracking event through the view model's tracking helper, using a fixed
 * CTA label and the bimodal pre-onboarding section name; it does nothing else.
 */
package it.bravetro.app.view.svgamification.viewmodel

internal class AcceptConsentsAndOpenGameJobCoroutine(
    private val viewModel: GamificationDashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.svGamificationTrackingHelper.trackActionDashboardCTAWithSectionName(
            "CTA Iscriviti al gioco",
            "Bimodal pre-onboarding",
        )
    }
}
