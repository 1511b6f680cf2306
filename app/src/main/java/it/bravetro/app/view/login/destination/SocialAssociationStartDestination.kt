/*
 * Shows the start step of linking a social account. It reads the typed route arguments into the
 * shared view model inside UnitEffect, draws the start screen from the model's state, and sends
 * the model's events on to the success or failure destination. A NavController extension pushes
 * this route with an optional provider, email, user name and token.
 */
package it.bravetro.app.view.login.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.navigation.socialAssociationViewModel
import it.bravetro.app.view.login.screen.SocialAssociationStartScreen
import it.bravetro.app.view.login.viewmodel.SocialAssociationSharedViewModel

@Composable
fun SocialAssociationStartDestination(navBackStackEntry: NavBackStackEntry) {
    val controller = localNavController.current
    val viewModel = socialAssociationViewModel(navBackStackEntry = navBackStackEntry)

    UnitEffect {
        val args = navBackStackEntry.toRoute<BravetroGraph.LoginGraph.SocialAssociationGraph.Start>()
        // Leave the flow when the route lacks the social credentials
        runCatching {
            // A missing user name or email becomes an empty string. A null token or provider
            // throws at !!, and runCatching turns that, or any exception from init itself, into a
            // pop.
            viewModel.init(
                userName = args.userName ?: "",
                email = args.email ?: "",
                socialToken = args.socialToken!!,
                provider = args.socialProvider!!
            )
        }.onFailure {
            controller.popBackStack()
        }
    }

    val uiState by viewModel.startUiState.collectAsStateWithLifecycle()
    // The lambda ignores its parameter and draws from uiState collected above. No calls
    // onCancelJob and Yes calls onContinueJob.
    viewModel.manageUiState(content = { _ ->
        SocialAssociationStartScreen(
            state = uiState,
            onNoButton = viewModel::onCancelJob,
            onYesButton = viewModel::onContinueJob
        )
    })

    // The back stack is kept: its graph entry holds the shared view model that Success and Failure read.
    viewModel.manageUiEvents {
        when (it) {
            is SocialAssociationSharedViewModel.Event.NavigateToSuccess -> {
                controller.navigateToSocialAssociationSuccess()
            }
            is SocialAssociationSharedViewModel.Event.NavigateToFailure -> {
                controller.navigateToSocialAssociationFailure()
            }
        }
    }
}

/**
 * Every argument defaults to null, so a call without token or provider opens Start, whose init
 * then fails and pops it.
 */
fun NavController.navigateToSocialAssociation(
    socialProvider: String? = null,
    email: String? = null,
    userName: String? = null,
    socialToken: String? = null
) {
    navigate(
        BravetroGraph.LoginGraph.SocialAssociationGraph.Start(
            socialProvider = socialProvider,
            email = email,
            userName = userName,
            socialToken = socialToken
        )
    )
}
