/*
 * Sends the user on from one shared flow that has two entry screens, which differ only in the FROM
 * value they pass. Each public composable calls the private PromoticaDestination. That function
 * takes the nav controller from its composition local and gets a Hilt PromoticaViewModel. It hands
 * the entry point to the view model inside UnitEffect. It then turns each PromoticaState the view
 * model reports into a navigation call to Login, home (Main) or Web, and Start does nothing.
 */
package it.bravetro.app.view.promotica.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.promotica.state.PromoticaState
import it.bravetro.app.view.promotica.viewmodel.PromoticaViewModel

@Composable
fun PromoticaRewardsYouAndEnvironmentDestination() {
    // This entry-point value is the only thing that sets this flow apart from the cutting-masters
    // one.
    PromoticaDestination(PromoticaViewModel.FROM.REWARDS_YOU_AND_ENVIRONMENT)
}

@Composable
fun PromoticaCuttingMastersDestination() {
    PromoticaDestination(PromoticaViewModel.FROM.CUTTING_MASTERS)
}

@Composable
private fun PromoticaDestination(from: PromoticaViewModel.FROM) {
    val navController = localNavController.current
    val context = LocalContext.current
    val viewModel = hiltViewModel<PromoticaViewModel>()

    UnitEffect {
        // The view model gets the entry point before any state is acted on. Start renders nothing
        // and waits for it to move on.
        viewModel.init(from)
    }

    viewModel.manageUiState { state ->
        when (state) {
            is PromoticaState.Start -> {
                // Nothing to do
            }
            is PromoticaState.Login -> {
                UnitEffect {
                    navController.navigateToLogin {
                        // Only the Login route applies flushBackStack. Main and Web navigate
                        // without it.
                        flushBackStack()
                    }
                }
            }
            is PromoticaState.Main -> {
                UnitEffect {
                    navController.navigateToHome()
                }
            }
            is PromoticaState.Web -> {
                UnitEffect {
                    // The Web state carries the page to open as urlInfo, so this screen keeps no
                    // URL of its own.
                    navController.navigateToWebView(state.urlInfo)
                }
            }
        }
    }
}
