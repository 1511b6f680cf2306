/*
 * Opens and renders the corporate data page. The NavController extension navigates to its route
 * inside the contact-us graph, and the composable passes the Hilt view model's state to
 * CorporateDataScreen through manageUiState.
 */
package it.bravetro.app.view.contactus.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.contactus.screen.CorporateDataScreen
import it.bravetro.app.view.contactus.viewmodel.CorporateDataViewModel

fun NavController.navigateToContactUsCorporateData() {
    navigate(BravetroGraph.ContactUsGraph.CorporateData)
}

@Composable
fun CorporateDataDestination() {

    val viewModel: CorporateDataViewModel = hiltViewModel()
    
    viewModel.manageUiState(
        content = { state -> CorporateDataScreen(state = state) })
}
