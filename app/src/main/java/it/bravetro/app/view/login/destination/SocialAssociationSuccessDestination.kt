/*
 * Navigates to the social-association success screen and renders it. The composable takes its view
 * model from the back stack entry, blocks system back, collects the success UI state and hands the
 * screen to the view model's manageUiState, wiring resend to resendEmailJob.
 */
package it.bravetro.app.view.login.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.login.navigation.socialAssociationViewModel
import it.bravetro.app.view.login.screen.SocialAssociationSuccessScreen

/**
 * With the default empty builder, navOptions adds no options; callers can pass popUpTo or similar
 * rules.
 */
fun NavController.navigateToSocialAssociationSuccess(builder: NavOptionsBuilder.() -> Unit = {}) =
    navigate(BravetroGraph.LoginGraph.SocialAssociationGraph.Success, navOptions(builder))

@Composable
fun SocialAssociationSuccessDestination(navBackStackEntry: NavBackStackEntry) {
    val viewModel = socialAssociationViewModel(navBackStackEntry)
    // Remembered so the same lambda instance survives recompositions.
    val onBack = remember { {
        // Back presses are consumed and ignored on this screen
    } }
    // While this handler is enabled, system back never pops this destination.
    BackHandler(onBack = onBack)
    // Collection pauses while the lifecycle is below STARTED, so updates arrive only while the
    // screen is visible.
    val state by viewModel.successUiState.collectAsStateWithLifecycle()
    // The resend lambda is remembered per viewModel instance, so recompositions reuse it.
    viewModel.manageUiState(
        content = {
            val onResend: () -> Unit = remember(viewModel) { { viewModel.resendEmailJob() } }
            SocialAssociationSuccessScreen(uiState = state, onResend = onResend)
        },
    )
}
