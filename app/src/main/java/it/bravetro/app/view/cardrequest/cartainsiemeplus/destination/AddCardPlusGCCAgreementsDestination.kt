/*
 * Wires the GCC agreements step of the card-plus request flow into navigation. The destination
 * gets a view model shared across the flow and one for this screen, and seeds the screen's view
 * model with the shared state's hasExtraStep flag. It renders the screen's state and reacts to its
 * redirections. Consents chosen on screen are written into the shared state before the card is
 * associated or the next agreements page opens.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation.addCardPlusViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.screen.AddCardPlusGCCAgreementsScreen
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusGccAgreementsViewModel

fun NavController.navigateToAddCardPlusGCCAgreements() {
    navigate(BravetroGraph.AddCardPlusGraph.GCCAgreements)
}

@Composable
fun AddCardPlusGCCAgreementsDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current
    val sharedViewModel = addCardPlusViewModel(
        navController = navController,
        navBackStackEntry = navBackStackEntry
    )
    val vm: AddCardPlusGccAgreementsViewModel = hiltViewModel()

    // hasExtraStep comes from the shared flow state, not from navigation arguments.
    UnitEffect {
        vm.init(sharedViewModel.addCardPlusState.value.hasExtraStep)
    }

    vm.manageUiEvents {
        when (it) {
            is AddCardPlusGccAgreementsViewModel.Redirection.TryAssociateCard -> {
                // The bundle is built from the state returned here, so it already holds these
                // consents.
                val stateWithGCC =
                    sharedViewModel.updateGCCAgreements(it.consents)

                vm.tryAssociateCardJob(requestBundle = stateWithGCC.toCardPlusRequestBundle())
            }

            is AddCardPlusGccAgreementsViewModel.Redirection.Success -> navController.navigateToAddCardPlusEnd()
            is AddCardPlusGccAgreementsViewModel.Redirection.GoToNextAgreements -> {
                // Storing consents before navigating lets the next agreements page read them from
                // the shared state.
                sharedViewModel.updateGCCAgreements(it.consents)

                navController.navigateToAddCardPlusAgreements()
            }
        }
    }

    vm.manageUiState { state ->
        val state = state ?: return@manageUiState
        AddCardPlusGCCAgreementsScreen(
            state = state,
            onButton = vm::agreementsBottomButtonClickedJob,
            onAction = vm::handleAgreementsAction
        )
    }
}
