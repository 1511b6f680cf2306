/*
 * Entry destination of the registration graph. navigateToRegistration builds a Start route that
 * can carry a prefilled email, name, surname and social token. The composable reads that route
 * back and, when a token is present, hands all four values to the shared registration view model
 * inside an effect, together with screen-view tracking. The screen then offers two paths, each
 * tracked before navigating: register with a card, which leads to the bimodal flow, or plain
 * registration, which leads to the light flow.
 */
package it.bravetro.app.view.registration.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.registration.navigation.registrationViewModel
import it.bravetro.app.view.registration.screen.RegistrationStartScreen
import it.bravetro.app.view.registration.viewmodel.RegistrationStartViewModel

/**
 * Every argument defaults to null, so a plain registration start can call this with no arguments
 * at all.
 */
fun NavController.navigateToRegistration(
    email: String? = null,
    userName: String? = null,
    userSurname: String? = null,
    socialToken: String? = null
) {
    navigate(
        BravetroGraph.RegistrationGraph.Start(
            email = email,
            userName = userName,
            userSurname = userSurname,
            socialToken = socialToken
        )
    )
}

@Composable
fun RegistrationStartDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current
    // This step passes startRegistration = true to registrationViewModel, while the request card step calls
    // it without that argument.
    val sharedViewModel = registrationViewModel(navBackStackEntry, startRegistration = true)
    val viewModel = hiltViewModel<RegistrationStartViewModel>()
    UnitEffect {
        viewModel.trackingHelper.stateStartRegistration()
        // toRoute decodes the Start arguments stored in this back stack entry, giving back the
        // values passed to navigateToRegistration.
        val start: BravetroGraph.RegistrationGraph.Start = navBackStackEntry.toRoute()
        // isNullOrEmpty skips both null and "". For example, a call that sets only email leaves
        // socialToken null, so nothing is forwarded and the shared view model keeps its own state.
        if (!start.socialToken.isNullOrEmpty()) {
            sharedViewModel.updateStartWithSocialToken(
                email = start.email,
                userName = start.userName,
                userSurname = start.userSurname,
                socialToken = start.socialToken,
            )
        }
    }
    viewModel.manageUiState { uiState ->
        val onRegisterCard = remember(viewModel, navController) {
            {
                viewModel.trackingHelper.tapOnCTARegisterCard()
                navController.navigateToRegistrationBimodal()
            }
        }
        val onRegister = remember(viewModel, navController) {
            {
                viewModel.trackingHelper.tapOnCTARegister()
                navController.navigateToRegistrationLight()
            }
        }
        RegistrationStartScreen(
            state = uiState,
            onRegisterCardClick = onRegisterCard,
            onContinueClick = onRegister
        )
    }
}
