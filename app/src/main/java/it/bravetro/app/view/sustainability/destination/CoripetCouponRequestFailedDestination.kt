/*
 * Shows a result screen after a Coripet coupon request fails, reached through the NavController
 * extension that navigates to the CouponRequestFailed route. The screen's state comes from the
 * Hilt view model. The bottom button records a tracking action and opens the Play Store for the
 * given package name. It then pops this destination off the back stack.
 */
package it.bravetro.app.view.sustainability.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.resultscreen.OperationResultScreen
import it.bravetro.app.view.sustainability.viewmodel.CoripetCouponRequestFailedViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

fun NavController.navigateToCoripetCouponRequestFailed() {
    navigate(BravetroGraph.SustainabilityGraph.CoripetGraph.CouponRequestFailed)
}

@Composable
fun CoripetCouponRequestFailedDestination() {
    // Compose
    val context = LocalContext.current
    val navController = localNavController.current

    // ViewModel
    val viewModel = hiltViewModel<CoripetCouponRequestFailedViewModel>()

    viewModel.manageUiState { state ->
        OperationResultScreen(
            state = state,
            onBottomButtonClick = remember(viewModel, context, navController) {
                {
                    viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Cta_Continua_App_Store()

                    ExternalIntentUtils.redirectToPlayStore(context, "it.coripet.user")

                    // Goes back to previous screen
                    navController.popBackStack()
                }
            },
        )
    }
}
