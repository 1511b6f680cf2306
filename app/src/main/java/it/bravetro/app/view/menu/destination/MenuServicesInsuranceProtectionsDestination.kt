/*
 * Shows the insurance services menu. A NavController extension opens the Insurances route nested
 * in the services menu graph, and the composable renders the view model's state with the shared
 * services screen, whose action callback ignores its argument and always calls
 * redirectToInsuranceJob.
 */
package it.bravetro.app.view.menu.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.menu.screen.CommonMenuServicesScreen
import it.bravetro.app.view.menu.viewmodel.MenuServicesInsurancesViewModel

internal fun NavController.navigateToMenuServicesInsuranceProtections(){
    this.navigate(BravetroGraph.ProfileGraph.MenuServicesGraph.Insurances)
}

@Composable
fun MenuServicesInsurancesDestination() {
    //1 - INJECT VIEWMODEL
    val viewModel = hiltViewModel<MenuServicesInsurancesViewModel>()

    //2 - MANAGE VIEWMODEL STATE
    viewModel.manageUiState { state ->

        //3 - RENDER UI
        CommonMenuServicesScreen(
            state = state ?: return@manageUiState,
            onAction = {
                viewModel.redirectToInsuranceJob()
            }
        )
    }
    // Called on every composition outside the state lambda, so it is reached even while the state
    // is null and nothing is rendered.
    viewModel.manageHeyBravetroRedirection()
}
