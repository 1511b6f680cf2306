/*
 * Opens the digital stamp thank-you page, passing the stamps value and card code in the route, and
 * shows it once the view model has state. Its button leads on to the your-stamps screen.
 */
package it.bravetro.app.view.digitalstamp.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.digitalstamp.screen.DigitalStampsThankYouPageScreen
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampThankYouPageViewModel

fun NavController.navigateToDigitalStampsThankYouPage(
    stampsValue: String,
    cardCode: String
) {
    this.navigate(BravetroGraph.DigitalStampsGraph.ThankYouPage(stampsValue, cardCode))
}

@Composable
fun DigitalStampThankYouPageDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<DigitalStampThankYouPageViewModel>()
    // With enabled set to false this handler intercepts nothing, so system back works as usual.
    BackHandler(enabled = false) {}
    viewModel.manageUiState { uiState ->
        val uiState = uiState ?: return@manageUiState
        DigitalStampsThankYouPageScreen(
            uiState,
            buttonClicked = {
                navController.navigateToDigitalStampYourStamps(true) {
                    // If a YourStamps entry is on the back stack, it and every entry above it,
                    // this page included, are popped before the new one is pushed.
                    popUpTo(BravetroGraph.DigitalStampsGraph.YourStamps()) {
                        inclusive = true
                    }
                }
            }
        )
    }
}
