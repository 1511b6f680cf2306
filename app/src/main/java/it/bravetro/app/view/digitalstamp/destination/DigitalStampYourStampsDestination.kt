/*
 * Declares the route helper for the "your stamps" screen and the composable that hosts it. The
 * composable gets its view model from Hilt and runs a page-tracking call inside UnitEffect. It
 * routes view-model events to the donation destination and draws the screen from UI state. Screen
 * callbacks lead to navigation or view-model methods.
 */
package it.bravetro.app.view.digitalstamp.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.digitalstamp.screen.DigitalStampYourStampsScreen
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampYourStampsViewModel
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * The switchOnMovementsTab value is carried inside the route object, and builder is passed to
 * navigate unchanged.
 */
internal fun NavController.navigateToDigitalStampYourStamps(
    switchOnMovementsTab: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    navigate(
        BravetroGraph.DigitalStampsGraph.YourStamps(switchOnMovementsTab),
        builder
    )
}

@Composable
internal fun DigitalStampYourStampsDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<DigitalStampYourStampsViewModel>()

    UnitEffect {
        viewModel.trackingHelper.paginaITuoiBollini()
    }

    viewModel.manageUiEvents { event ->
        when (event) {
            is DigitalStampYourStampsViewModel.Event.OpenDonationSection -> navController.navigateToDigitalStampDonate()
        }
    }

    // For the movements-error and donation-blocked request codes, OK returns true and the user
    // stays on this screen. Any other code calls navigateUp and returns its Boolean result.
    viewModel.manageUiState(onOkPressed = { fromVMEvent, args ->
        if (fromVMEvent == DigitalStampYourStampsViewModel.API_MOVEMENTS_EXCEPTION_REQ_CODE || fromVMEvent == DigitalStampYourStampsViewModel.DONATION_BLOCKED_EXCEPTION_REQ_CODE) {
            true
        } else {
            navController.navigateUp()
        }
    }, onDismiss = { fromVMEvent, _ ->
        if (fromVMEvent == DigitalStampYourStampsViewModel.API_MOVEMENTS_EXCEPTION_REQ_CODE || fromVMEvent == DigitalStampYourStampsViewModel.DONATION_BLOCKED_EXCEPTION_REQ_CODE) {
            // Dismissing the dialog follows the same split: it does nothing for those two codes
            // and navigates up for every other code.
            Unit
        } else {
            navController.navigateUp()
        }
    }) { uiState ->
        val uiState = uiState ?: return@manageUiState
        // A null state returns before this call, so nothing is drawn until a state exists.
        DigitalStampYourStampsScreen(
            uiState,
            onTopBarAction = CustomToolbar.ToolbarAction {
                // Only this action id opens the rules screen; any other toolbar action id is
                // ignored.
                if (it == "top_bar_action_id_info") {
                    navController.navigateToDigitalStampsRules()
                }
            },
            goToCatalogButtonClicked = {
                viewModel.trackingHelper.tapCTAVediCatalogoPremi()
                navController.navigateToDigitalStampsRewards()
            },
            donateButtonClicked = viewModel::tryGoToDonationJob,
            movementsTabScrolled = viewModel::movementsTabScrolled
        )
    }
}
