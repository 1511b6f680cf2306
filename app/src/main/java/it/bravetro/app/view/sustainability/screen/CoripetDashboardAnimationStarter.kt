/*
 * Starts the dashboard animation by handing the model view's current and maximum bottle quantities
 * to the animation view model's suspending startAnimation call.
 */
package it.bravetro.app.view.sustainability.screen

import it.bravetro.app.view.sustainability.modelview.CoripetDashboardModelView
import it.bravetro.app.view.sustainability.viewmodel.CoripetDashboardAnimationViewModel

internal class CoripetDashboardAnimationStarter(
    private val dashboardAnimationViewModel: CoripetDashboardAnimationViewModel,
    private val modelView: CoripetDashboardModelView,
) {

    suspend fun start() {
        dashboardAnimationViewModel.startAnimation(
            modelView.currentBottleQuantity,
            modelView.maxBottleQuantity,
        )
    }
}
