/*
 * Shows the result screen after the registration email is confirmed, driven by a view model
 * supplied by Hilt. Button and link callbacks on OperationResultScreen go to the view model's job
 * methods. manageUiEvents turns each of the three event types into navigation on the local
 * NavController, and manageUiState renders each state through OperationResultScreen.
 */
package it.bravetro.app.view.registration.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.contactus.destination.navigateToContactUs
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.refreshCampaign.manageRefreshRedirect
import it.bravetro.app.view.refreshCampaign.repository.appendRefreshUtmParams
import it.bravetro.app.view.registration.viewmodel.RegistrationEmailConfirmedViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreen

@Composable
fun RegistrationEmailConfirmedDestination() {
    val navController = localNavController.current
    val viewModel: RegistrationEmailConfirmedViewModel = hiltViewModel()

    // With enabled set to false this handler does not take the system back press, so
    // redirectBackJob runs here only from the secondary button.
    BackHandler(false) {
        viewModel.redirectBackJob()
    }

    viewModel.manageRefreshRedirect()

    viewModel.manageUiEvents {
        when (it) {
            is RegistrationEmailConfirmedViewModel.Event.RedirectToMain -> {
                navController.navigateToHome()
            }
            is RegistrationEmailConfirmedViewModel.Event.RedirectToLogin -> {
                // Login opens with flushBackStack applied inside its navigation builder.
                navController.navigateToLogin { flushBackStack() }
            }
            is RegistrationEmailConfirmedViewModel.Event.RedirectToContactUs -> {
                // The contact-us tap is tracked before the navigation starts.
                viewModel.trackingHelper.tapOnCTAContactUs()
                navController.navigateToContactUs()
            }
        }
    }

    viewModel.manageUiState { state ->
        OperationResultScreen(
            state = state,
            onBottomButtonClick = {
                viewModel.redirectToNextJob()
            },
            onSecondaryBottomButtonClick = {
                viewModel.redirectBackJob()
            },
            onRefreshRulesAndPrivacyClick = { url ->
                viewModel.redirectToRefreshWebviewJob(url)
            },
            onRefreshLinkClick = { url ->
                val newUrl = url.appendRefreshUtmParams("typ_registrazione_richiesta_associazione")
                viewModel.refreshTrackingHelper.tapSuLinkBravetroItFromCardReq(exitLink = newUrl)
                viewModel.redirectToRefreshWebviewJob(newUrl, true)
            },
        )
    }
}
