/*
 * Defines the navigation call for the stamp-donation route and the composable shown there. The
 * composable gets its Hilt view model and records a tracking event once. It then renders the
 * donate screen from the view model's state, sending each screen action either back to the view
 * model or on to the add-beneficiary-card route.
 */
package it.bravetro.app.view.digitalstamp.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.digitalstamp.screen.DigitalStampDonateAction
import it.bravetro.app.view.digitalstamp.screen.DigitalStampDonateScreen
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampDonateViewModel

fun NavController.navigateToDigitalStampDonate() =
    navigate(route = BravetroGraph.DigitalStampsGraph.Donate)

@Composable
fun DigitalStampDonateDestination() {
    val navController = localNavController.current
    val viewModel: DigitalStampDonateViewModel = hiltViewModel()

    // Keyed on Unit, so the tracking call runs once when this destination enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackingHelper.selezioneBollini()
    }

    viewModel.manageUiState { state ->
        val state = state ?: return@manageUiState
        DigitalStampDonateScreen(state) {
            when (it) {
                is DigitalStampDonateAction.AddStamp -> {
                    // Add and remove share one update method, and each passes the whole action
                    // object to it.
                    viewModel.updateSelectedStamps(it)
                }

                is DigitalStampDonateAction.RemoveStamp -> {
                    viewModel.updateSelectedStamps(it)
                }

                is DigitalStampDonateAction.DonateAll -> {
                    viewModel.donateAllJob()
                }

                is DigitalStampDonateAction.AddBeneficiaryCard -> {
                    // Passes the action's stamps into the add-beneficiary-card route and leaves
                    // the view model unchanged.
                    navController.navigateToDigitalStampAddBeneficiaryCard(it.stamps)
                }
            }
        }
    }
}
