/*
 * Shows the result screen after a profile deletion, with back presses swallowed so the only way
 * out is the continue action. That action logs the continue tap and a page event, then opens login
 * with flushBackStack applied to the navigation.
 */
package it.bravetro.app.view.settings.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.resultscreen.OperationResultScreen
import it.bravetro.app.view.settings.tracking.SettingsDeletedProfileFragmentTrackingHelper
import it.bravetro.app.view.settings.viewmodel.SettingsDeletedProfileViewModel

fun NavController.navigateToSettingsProfileDeleted() {
    navigate(BravetroGraph.ProfileGraph.SettingsGraph.ProfileDeleted)
}

@Composable
fun SettingsDeletedProfileDestination() {
    val navController = localNavController.current
    // remember keeps one tracking helper across recompositions instead of building a new one each
    // time.
    val trackingHelper = remember {
        SettingsDeletedProfileFragmentTrackingHelper()
    }

    // Back presses are consumed and ignored on this screen
    BackHandler { }

    val viewModel = hiltViewModel<SettingsDeletedProfileViewModel>()

    viewModel.manageUiState { state ->
        OperationResultScreen(state = state, {
            with(trackingHelper) {
                trackAction_CTADeleteProfileContinue()
                trackPage_AccessDeleteProfile()
            }
            // flushBackStack is passed as the navigation builder, so the back stack is adjusted in
            // the same navigate call that opens login.
            navController.navigateToLogin(builder = { flushBackStack() })
        })
    }
}
