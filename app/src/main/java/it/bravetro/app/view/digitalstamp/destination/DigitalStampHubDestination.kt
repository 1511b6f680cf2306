/*
 * Provides a NavController call that navigates to the digital-stamps graph as a whole, and the hub
 * composable. The hub records a page-view tracking event, renders its UI state, and opens widget
 * links in the in-app web view. It also maps each editorial card key to its own tracking call
 * followed by its own destination.
 */
package it.bravetro.app.view.digitalstamp.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.digitalstamp.schoolvouchers.destination.navigateToYourSchoolVouchers
import it.bravetro.app.view.digitalstamp.screen.DigitalStampHubScreen
import it.bravetro.app.view.digitalstamp.state.DigitalStampHubUIState.HubCardEditorialKeys
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampHubViewModel

/**
 * Targets the graph route rather than a single screen, so the graph's start destination decides
 * which screen opens.
 */
fun NavController.navigateToDigitalStampsHub() =
    navigate(route = BravetroGraph.DigitalStampsGraph)

@Composable
fun DigitalStampHubDestination() {
    val homeViewModel: DigitalStampHubViewModel = hiltViewModel()
    val navController = localNavController.current

    UnitEffect {
        homeViewModel.trackingHelper.paginaCollezione()
    }

    // Unlike the donate destination, the state goes to the screen without a null check. Widget
    // actions ignore their first argument and wrap only the link in UrlInfo for the web view.
    homeViewModel.manageUiState { homeState ->
        DigitalStampHubScreen(
            uiState = homeState,
            onWidgetAction = { _, link ->
                navController.navigateToWebView(UrlInfo(link))
            },
            onTapCard = {
                when (it) {
                    // Each branch logs its tracking event before navigating, so the event is
                    // recorded even if navigation fails.
                    HubCardEditorialKeys.YourStamps -> {
                        homeViewModel.trackingHelper.tapSuCardITuoiBollini()
                        navController.navigateToDigitalStampYourStamps()
                    }

                    // The CommunityStamps key leads to the school-vouchers screen, not to a stamps
                    // screen.
                    HubCardEditorialKeys.CommunityStamps -> {
                        homeViewModel.trackingHelper.tapSuCardITuoiBuoniPerLaScuola()
                        navController.navigateToYourSchoolVouchers()
                    }

                    HubCardEditorialKeys.Rewards -> {
                        homeViewModel.trackingHelper.tapSuCardCatalogoCollezione()
                        navController.navigateToDigitalStampsRewards()
                    }
                }
            }
        )
    }
}
