/*
 * Connects the agreements step of the add card plus flow to navigation. One extension navigates to
 * the step's route, and the composable builds the screen. The composable pairs the flow-wide view
 * model, which holds the answers shared across steps, with a Hilt view model for this step. It
 * sends this step's redirection events to a handler. TryAssociateCard passes the chosen consents
 * and a request bundle built from the shared state to the association job. Success moves on to the
 * end step.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation.addCardPlusViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.screen.AddCardPlusAgreementsScreen
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.IAddCardPlusSharedState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusAgreementsViewModel

import kotlinx.coroutines.CoroutineScope

fun NavController.navigateToAddCardPlusAgreements() {
    navigate(BravetroGraph.AddCardPlusGraph.Agreements)
}

@Composable
fun AddCardPlusAgreementsDestination(navBackStackEntry: NavBackStackEntry) {

    val navController = localNavController.current

    val addCardPlusViewModel = addCardPlusViewModel(
        navController = navController,
        navBackStackEntry = navBackStackEntry
    )

    val agreementsViewModel = hiltViewModel<AddCardPlusAgreementsViewModel>()

    // The three objects are remember keys, so recompositions reuse the same handler lambda, which
    // is rebuilt only when one of those objects changes.
    val onRedirection = remember<suspend CoroutineScope.(AddCardPlusAgreementsViewModel.Redirection) -> Unit>(
        agreementsViewModel, addCardPlusViewModel, navController
    ) {
        { redirection ->
            when(redirection) {
                is AddCardPlusAgreementsViewModel.Redirection.TryAssociateCard -> {
                    // The bundle comes from the shared state's current value when the event
                    // arrives, so it holds the answers from the earlier steps.
                    agreementsViewModel.tryAssociateCardJob(
                        privacyList = redirection.consents,
                        requestBundle = (addCardPlusViewModel.addCardPlusState.value as IAddCardPlusSharedState).toCardPlusRequestBundle()
                    )
                }
                is AddCardPlusAgreementsViewModel.Redirection.Success -> {
                    navController.navigateToAddCardPlusEnd()
                }
            }
        }
    }

    agreementsViewModel.manageUiEvents(
        block = onRedirection
    )

    agreementsViewModel.manageUiState(
        content = { uiState ->

            val onBottomButtonClick: () -> Unit = agreementsViewModel::agreementsBottomButtonClickedJob

            val onAgreementsAction = agreementsViewModel::handleAgreementsAction

            AddCardPlusAgreementsScreen(
                state = uiState,
                onButton = onBottomButtonClick,
                onAction = onAgreementsAction
            )
        },
    )
}
