/*
 * Shows the insurance protections screen and reacts to what its Hilt view model produces. The
 * composable draws the screen for valid UI states, draws nothing while uninitialized, and pops the
 * back stack on error. It forwards view model events to the deep-link helper for the add-card or
 * login flows. It also hands the view model to manageHeyBravetroRedirection. An extension function
 * navigates to this destination.
 */
package it.bravetro.app.view.profile.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.profile.screen.InsurancesMyProtectionsScreen
import it.bravetro.app.view.profile.state.InsurancesMyProtectionsUIState
import it.bravetro.app.view.profile.viewmodel.InsurancesMyProtectionsViewModel

fun NavController.navigateToInsurancesMyProtections() = navigate(BravetroGraph.InsurancesMyProtections)

@Composable
fun InsurancesMyProtectionsDestination() {
    // The cast throws ClassCastException if the local controller is not a NavHostController, so
    // this destination must be hosted inside a NavHost.
    val navController = localNavController.current.run { this as NavHostController }
    val viewModel = hiltViewModel<InsurancesMyProtectionsViewModel>()
    viewModel.manageUiState(
        content = { state ->
            when (state) {
                is InsurancesMyProtectionsUIState.Valid -> {
                    // The page tracking call runs inside UnitEffect rather than directly in the
                    // composition body.
                    UnitEffect {
                        viewModel.trackingManager.trackPage(state)
                    }
                    InsurancesMyProtectionsScreen(
                        state = state,
                        onEmptyScreenButtonClicked =
                            remember(state, viewModel) {
                                {
                                    // Valid states other than NotFilled make this click do
                                    // nothing.
                                    if (state is InsurancesMyProtectionsUIState.NotFilled) {
                                        viewModel.emptyScreenButtonClickedJob(state)
                                    }
                                }
                            },
                        onHeaderLinkClicked = remember(viewModel) { { viewModel.headerLinkClickedJob() } },
                    )
                }

                is InsurancesMyProtectionsUIState.Invalid -> {
                    when (state) {
                        // Uninitialized emits no UI.
                        InsurancesMyProtectionsUIState.Uninitialized -> {
                            // Do nothing
                        }

                        InsurancesMyProtectionsUIState.Error -> {
                            // Popping inside UnitEffect keeps navigation out of the composition
                            // body itself.
                            UnitEffect {
                                navController.popBackStack()
                            }
                        }
                    }
                }
            }
        },
    )

    viewModel.manageUiEvents { event ->
        when (event) {
            is InsurancesMyProtectionsViewModel.Event.NavigateThroughAddCard -> {
                // Both branches pass the same internal route string as the uri.
                viewModel.deepLinksHelper.navigateThroughAddCard(
                    navController = navController,
                    uri = "internal://route/insurances_my_protections".toUri(),
                )
            }

            is InsurancesMyProtectionsViewModel.Event.NavigateThroughLogin -> {
                viewModel.deepLinksHelper.navigateThroughLogin(
                    navController = navController,
                    uri = "internal://route/insurances_my_protections".toUri(),
                )
            }
        }
    }

    viewModel.manageHeyBravetroRedirection()
}
