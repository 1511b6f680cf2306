/*
 * Connects the settings agreements screen to navigation and to its Hilt view model. The
 * NavController extension opens the Agreements route. The composable sends the user's clicks to
 * view model methods and reacts to one-off events from the view model. Two of those events pop the
 * back stack, while the coupon choice event only changes state, which shows the coupon choice
 * screen on top of the agreements screen.
 */
package it.bravetro.app.view.settings.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.refreshCampaign.manageRefreshRedirect
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignCouponChoiceScreen
import it.bravetro.app.view.settings.state.SettingsAgreementsScreen
import it.bravetro.app.view.settings.viewmodel.SettingsAgreementsViewModel

/**
 * Calls navigate with no options, so each call pushes a new Agreements entry even if one is
 * already on top.
 */
fun NavController.navigateToSettingsAgreements() {
    navigate(BravetroGraph.ProfileGraph.SettingsGraph.Agreements)
}

@Composable
fun SettingsAgreementsDestination() {
    val navController = localNavController.current
    // The view model belongs to the current ViewModelStoreOwner, which under navigation is this
    // destination's back stack entry, so it lives as long as that entry.
    val viewModel: SettingsAgreementsViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val refreshCouponChoiceUiState by viewModel.couponChoiceUiState.collectAsStateWithLifecycle()

    viewModel.manageRefreshRedirect()

    viewModel.manageUiEvents { event ->
        when (event) {
            is SettingsAgreementsViewModel.Event.Next -> {
                // Popping returns to whichever screen navigated here, since no destination is
                // named.
                navController.popBackStack()
            }

            is SettingsAgreementsViewModel.Event.ShowRefreshCampaignDialog -> {
                // Hand the chosen coupon back to the previous screen before leaving
                navController.previousBackStackEntry?.savedStateHandle?.set("refresh_travel_coupon_chosen_key", event.travelCouponChosen)
                navController.popBackStack()
            }

            is SettingsAgreementsViewModel.Event.ShowRefreshCouponChoice -> {
                // This event does not navigate. It only sets the state that makes the coupon
                // choice screen below appear.
                viewModel.updateShowCouponChoice(true)
            }
        }
    }

    viewModel.manageUiState { uiState ->
        SettingsAgreementsScreen(
            state = uiState,
            onRefreshRulesAndPrivacyClick = { url ->
                viewModel.redirectToRefreshWebviewJob(url = url)
            },
            onRefreshLinkClicked = { label ->
                viewModel.refreshBravetroItLinkClick(label).also {
                    // The value from refreshBravetroItLinkClick is reported to tracking first and
                    // then used for the webview redirect, so each tap is tracked before the
                    // redirect starts.
                    viewModel.refreshTrackingHelper.tapSuLinkBravetroItConsensi(it)
                    viewModel.redirectToRefreshWebviewJob(it, isBravetroIt = true)
                }
            },
            onButton = { viewModel.agreementsBottomButtonClickedJob() },
            onAgreementsAction = viewModel::handleAgreementsAction
        )
    }

    // The coupon choice screen is composed only while visibility is true, which
    // ShowRefreshCouponChoice turns on.
    if (refreshCouponChoiceUiState.visibility) {
        // Back calls flushCouponChoice, which is the only way shown here to leave the choice
        // without confirming it.
        RefreshCampaignCouponChoiceScreen(
            state = refreshCouponChoiceUiState,
            onCouponClick = viewModel::updateCouponChoice,
            onContinueButtonClick = viewModel::confirmCouponChoice,
            onBackButtonClick = viewModel::flushCouponChoice
        )
    }
}
