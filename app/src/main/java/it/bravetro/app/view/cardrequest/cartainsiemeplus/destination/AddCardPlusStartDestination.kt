/*
 * Navigation into the add-card-plus graph and the composable start destination for it. The
 * destination pairs its own Hilt view model with a shared view model built from the nav controller
 * and back-stack entry, and copies each hasExtraStep value into the shared one. It tracks the page
 * and starts the view model's job once set up, then renders the screen for each non-null UI state.
 * Screen actions either track the CTA and go to the tutorial, or open the informative or rules
 * link in a web view.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.isStartedFromHome
import it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation.addCardPlusViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.screen.AddCardPlusStartAction
import it.bravetro.app.view.cardrequest.cartainsiemeplus.screen.AddCardPlusStartScreen
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusFragmentTrackingHelper
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStartViewModel
import it.bravetro.app.view.common.web.destination.navigateToWebView

/**
 * Targets the graph route rather than a single screen, so the graph's own start destination is
 * what opens.
 */
fun NavController.navigateToAddCardPlus() {
    navigate(BravetroGraph.AddCardPlusGraph)
}


@Composable
fun AddCardPlusStartDestination(
    navBackStackEntry: NavBackStackEntry,
) {
    val navController = localNavController.current
    val viewModel: AddCardPlusStartViewModel = hiltViewModel()
    // Separate from the screen-level view model above; it receives the extra-step flag collected
    // below.
    val addCardPlusSharedViewModel = addCardPlusViewModel(navController, navBackStackEntry, true)

    val trackingHelper = AddCardPlusFragmentTrackingHelper(
        "Schermata introduttiva Carta Insieme Più",
        "Schermata introduttiva Carta Insieme Più_CTA Richiedi carta",
        "Schermata introduttiva Carta Insieme Più"
    )

    // Collection follows the lifecycle, and every emitted value is forwarded unchanged to
    // updateStart.
    viewModel.hasExtraStep.collectAsEffectWithLifecycle { shouldDisplayExtraStep ->
        addCardPlusSharedViewModel.updateStart(shouldDisplayExtraStep)
    }

    UnitEffect {
        trackingHelper.trackPage()
        // isFromHome is read from the nav controller when this effect runs.
        viewModel.initJob(isFromHome = navController.isStartedFromHome())
    }

    viewModel.manageUiState { state ->
        val state = state ?: return@manageUiState
        // Keyed on state so the lambda reads the current state's links; a new state yields a new
        // lambda.
        val action: (AddCardPlusStartAction) -> Unit = remember(trackingHelper, navController, state) {
            { action ->
                when (action) {
                    is AddCardPlusStartAction.RequestCard -> {
                        trackingHelper.trackAction_CTAClick()
                        navController.navigateToAddCardPlusTutorial()
                    }
                    is AddCardPlusStartAction.OpenInformative -> {
                        // If staticPart, the link or its url is null, the tap does nothing.
                        state.staticPart?.informativeLink?.url?.let { url ->
                            navController.navigateToWebView(url)
                        }
                    }
                    is AddCardPlusStartAction.OpenRules -> {
                        // Same null handling as the informative link.
                        state.staticPart?.rulesLink?.url?.let { url ->
                            navController.navigateToWebView(url)
                        }
                    }
                }
            }
        }

        AddCardPlusStartScreen(state, action)
    }
}
