/*
 * Connects the view model for digital preferences to navigation and to its screen. A result
 * handler pops back to Home when the view model reports that preferences were updated. Guest users
 * are sent to login, and every other UI state renders the preferences screen with its callbacks
 * bound to the view model or the nav controller. One-off events from the view model lead on to the
 * couponing flow.
 */
package it.bravetro.app.view.digitalpreferences.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.couponing.destination.navigateToCouponing
import it.bravetro.app.view.digitalpreferences.screen.DigitalPreferencesScreen
import it.bravetro.app.view.digitalpreferences.state.DigitalPreferencesUIState
import it.bravetro.app.view.digitalpreferences.viewmodel.DigitalPreferencesViewModel
import it.bravetro.app.view.addcard.destination.navigateToAddCard
import it.bravetro.app.view.login.destination.navigateToLogin

@Composable
fun DigitalPreferencesDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<DigitalPreferencesViewModel>()
    viewModel.manageUiState({ resultCode, _ ->
        // Result code 999 pops the back stack back to Home
        if (resultCode == DigitalPreferencesViewModel.REQ_CODE_PREFERENCES_UPDATED) {
            // With inclusive = false, Home itself stays on the stack, so the user lands on it
            // rather than going past it.
            navController.popBackStack<BravetroGraph.HomeGraph.Home>(inclusive = false)
        }
        true
    }) { uiState ->
        when (uiState) {
            is DigitalPreferencesUIState.Guest -> UnitEffect {
                navController.navigateToLogin {
                    // Popping DigitalPreferences inclusively means pressing back from login does
                    // not return to this screen as a guest.
                    popUpTo<BravetroGraph.DigitalPreferences> { inclusive = true }
                }
            }
            else -> {
                // Adding a card navigates directly, while saving, dismissing and preference
                // changes go through the view model.
                DigitalPreferencesScreen(
                    uiState,
                    associateCardButtonClicked = navController::navigateToAddCard,
                    saveButtonClicked = viewModel::saveButtonClickedJob,
                    bimodalInfoSheetDismiss = viewModel::dismissInfoSheet,
                    discoverMoreClicked = viewModel::discoverMoreClickedJob,
                    actionIconClicked = viewModel::actionClickedJob,
                    updatePreference = viewModel::updatePreference
                )
            }
        }
    }

    viewModel.manageUiEvents { event ->
        when (event) {
            DigitalPreferencesViewModel.Event.NavigateToCouponing -> navController.navigateToCouponing()
        }
    }
}

fun NavController.navigateToDigitalPreferences() {
    navigate(BravetroGraph.DigitalPreferences)
}
