/*
 * Connects the self-shopping route to its screen. On entry the destination records a tracking
 * state, then draws the screen once the view model has state. For each action it tries to open the
 * target app from the action's uri and package, opens the store page if that fails, and records a
 * tracking action picked by the action's tag.
 */
package it.bravetro.app.view.menu.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.menu.screen.SelfShoppingScreen
import it.bravetro.app.view.menu.tracking.SelfShoppingTrackingHelper
import it.bravetro.app.view.menu.viewmodel.SelfShoppingViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

fun NavController.navigateToSelfShopping() {
    navigate(route = BravetroGraph.ProfileGraph.MenuServicesGraph.SelfShopping)
}

@Composable
fun SelfShoppingDestination() {
    val context = LocalContext.current
    val viewModel: SelfShoppingViewModel = hiltViewModel()
    // remember keeps a single helper across recompositions, so the state and action calls go to
    // the same instance.
    val spaTrackingHelper = remember { SelfShoppingTrackingHelper() }

    UnitEffect {
        spaTrackingHelper.trackState_SpesaAlVolo()
    }

    // A null state returns early from the lambda, so the screen is not drawn until state arrives.
    viewModel.manageUiState { uiState ->
        SelfShoppingScreen(
            state = uiState ?: return@manageUiState,
            onAction = {

                val redirectionApp = ExternalIntentUtils.redirectToApp(
                    context = context, uri = it.uriRedirection, packageName = it.packageName
                )

                // Fall back to the store page when the app can't be opened
                if (!redirectionApp) {
                    ExternalIntentUtils.redirectToPlayStore(context = context, packageName = it.packageName)
                }
                when (it.tag) {
                    "SpesaAlVoloPiu" -> {
                        // Tracking runs whether the app or the store page was opened, and a tag
                        // other than these two records nothing.
                        spaTrackingHelper.trackAction_SpesaAlVolo()
                    }

                    "Passpay" -> {
                        spaTrackingHelper.trackAction_PassPay()
                    }
                }

            }
        )
    }


}
