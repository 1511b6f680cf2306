/*
 * Wires the MiPremio products list into navigation. A NavController extension pushes the
 * ProductsList route, and the composable gets its view model through Hilt, draws the screen from
 * the view model's UI state and handles the view model's events. User actions become view model
 * jobs, and the view model answers with events that open dialogs or navigate elsewhere. Each
 * callback is wrapped in remember, keyed on the view model, context or nav controller it captures,
 * so recompositions reuse the same lambda until one of those keys changes.
 */
package it.bravetro.app.view.mipremio.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.destination.navigateToAddCard
import it.bravetro.app.view.common.dialog.GenericOptionsDialogFragment
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.mipremio.MiPremioFilterDialogFragment
import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView
import it.bravetro.app.view.mipremio.screen.MipremioProductsListScreen
import it.bravetro.app.view.mipremio.viewmodel.MipremioProductListViewModel
import it.bravetro.app.view.utils.toFragmentActivitySafe
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import kotlinx.coroutines.CoroutineScope

fun NavController.navigateToMiPremioProductsList() {
    navigate(BravetroGraph.MiPremioGraph.ProductsList)
}

@Composable
fun MipremioProductsListDestination() {
    val navController = localNavController.current
    val context = LocalContext.current

    val viewModel = hiltViewModel<MipremioProductListViewModel>()

    viewModel.manageUiState { state ->
        val onInfoCooperativeIcon: () -> Unit = remember(viewModel) {
            { viewModel.onInfoCooperativeIconJob() }
        }
        // If the context does not resolve to a FragmentActivity, the filter dialog is simply not
        // shown and no error is raised.
        val showFilterDialog = remember(context) {
            {
                context.toFragmentActivitySafe()?.let { activity ->
                    MiPremioFilterDialogFragment.newInstance()
                        .show(activity.supportFragmentManager, "MiPremioFilterDialogFragment")
                }
                // The trailing Unit fixes the lambda's type to () -> Unit, so it can be passed as
                // onFilterFabClicked; without it the result of the let call would become the
                // return value.
                Unit
            }
        }
        val onProductClick = remember(viewModel, navController) {
            { product: CardMiPremioModelView ->
                viewModel.trackingHelper.trackAction_TapSuItemPremio(product.title)
                // The tap is tracked with the product title before navigating, and the detail
                // screen is addressed by the product uuid.
                navController.navigateToMiPremioProductDetail(product.uuid)
            }
        }
        val action = remember(viewModel) {
            // Only the "top_bar_action_options" id triggers anything, and any other toolbar action
            // id is ignored.
            CustomToolbar.ToolbarAction { actionId ->
                when (actionId) {
                    "top_bar_action_options" -> viewModel.showOptionsDialogJob()
                }
            }
        }
        val onRemoveSelection: (MiPremioFilterItemModelView) -> Unit = remember(viewModel) {
            { filter: MiPremioFilterItemModelView ->
                viewModel.removeSelectionJob(filter)
            }
        }

        // A null state returns from the manageUiState lambda before the screen is composed, so
        // nothing is drawn until the view model supplies a state.
        MipremioProductsListScreen(
            state = state ?: return@manageUiState,
            onInfoCooperativeIconClicked = onInfoCooperativeIcon,
            onFilterFabClicked = showFilterDialog,
            onProductClicked = onProductClick,
            onTopBarAction = action,
            onChipClicked = onRemoveSelection,
        )
    }

    // Each event type maps to a single reaction, and the lambda is re-created if the context, view
    // model or nav controller changes.
    val onEvent: suspend CoroutineScope.(MipremioProductListViewModel.Event) -> Unit =
        remember(context, viewModel, navController) {
            { event ->
                when (event) {
                    is MipremioProductListViewModel.Event.ShowOptionsDialog ->
                        context.toFragmentActivitySafe()?.let { activity ->
                            GenericOptionsDialogFragment
                                .newInstance(
                                    event.bundle,
                                    activity,
                                    { index: Int ->
                                        when (index) {
                                            // The index is the position of the option the user
                                            // picked in the options dialog: 0 opens the catalog, 1
                                            // starts the PIN claim and 2 shows how to participate.
                                            // Any other index does nothing.
                                            0 -> viewModel.openCatalogJob()
                                            1 -> viewModel.claimWithPinJob()
                                            2 -> viewModel.howToParticipateJob()
                                        }
                                    }
                                )
                                .show(activity.supportFragmentManager, "GenericOptionsDialogFragment")
                        }

                    is MipremioProductListViewModel.Event.OpenLogin -> navController.navigateToLogin()
                    is MipremioProductListViewModel.Event.OpenAddCard -> navController.navigateToAddCard()
                    is MipremioProductListViewModel.Event.OpenWebview ->
                        navController.navigateToWebView(event.urlInfo)
                    is MipremioProductListViewModel.Event.OpenWebviewActivity ->
                        navController.navigateToWebView(event.webSectionInfo)
                }
            }
        }
    // Passes the event handler to the view model's manageUiEvents after the UI state rendering has
    // been set up.
    viewModel.manageUiEvents(onEvent)
}
