/*
 * Builds the ecommerce order history destination and the navigation call that opens it. The
 * composable gets a Hilt view model and renders the orders screen, a filter bottom sheet and an
 * order info sheet inside the content lambda passed to manageUiState. Each screen or sheet action
 * first sends its tracking event, then starts a view model job or expands or collapses a sheet.
 * Sheet visibility is held in locally remembered sheet states, while sheet contents come from view
 * model flows collected with lifecycle awareness.
 */
package it.bravetro.app.view.ecommerce.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.onSuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.ecommerce.bottomsheet.EcommerceOrderInfoSheet
import it.bravetro.app.view.ecommerce.bottomsheet.EcommerceOrdersFilterBottomSheet
import it.bravetro.app.view.ecommerce.bottomsheet.EcommerceOrdersFilterBottomSheetAction
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.ecommerce.screen.EcommerceOrdersScreen
import it.bravetro.app.view.ecommerce.screen.EcommerceOrdersScreenAction
import it.bravetro.app.view.ecommerce.viewmodel.EcommerceHistoryViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEffect
import kotlinx.coroutines.launch

/**
 * Trigger navigation to {@link [BravetroGraph.EcommerceGraph]}
 */
fun NavController.navigateToEcommerceHistory() {
    // The route is a navigation graph rather than a single screen, so the graph's start
    // destination decides what opens first.
    navigate(route = BravetroGraph.EcommerceGraph)
}

/**
 * Destination that hosts the history of any ecommerce order
 */
@Composable
fun EcommerceHistoryDestination() {

    val navController = localNavController.current
    val viewModel: EcommerceHistoryViewModel = hiltViewModel()

    // This scope is used below to launch the navigation to the order detail once the detail job
    // succeeds.
    val scope = rememberCoroutineScope()
    // Only OpenFilter expands this state, and only Dismiss and Apply collapse it.
    val filterSheetState = rememberBravetroSheetState()
    val filterState by viewModel.filterState.collectAsStateWithLifecycle()
    val infoSheetState = rememberBravetroSheetState()
    // This flow only supplies what the info sheet shows, while infoSheetState decides whether the
    // sheet is open.
    val orderInfoSheetState by viewModel.infoSheetState.collectAsStateWithLifecycle()

    // With Unit as the key, the page-view event fires once when the destination enters composition
    // and not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackingHelper.paginaOrdiniSpesaOnline()
    }

    // The call sits directly in the composable body, so it runs again on every recomposition of
    // this destination.
    viewModel.manageHeyBravetroRedirection()

    viewModel.manageUiState(
        content = { state ->

            EcommerceOrdersScreen(state = state, onAction = { action ->
                when (action) {

                    is EcommerceOrdersScreenAction.OnOrderManageChipClick -> {
                        // The tracking event comes before the redirect job starts, and a null URL
                        // is tracked as an empty exit link through orEmpty.
                        viewModel.trackingHelper.tapSuCtaGestisciOrdine(
                            isReceive = action.isReceive,
                            isOrderAgain = action.isOrderAgain,
                            state = action.orderState,
                            orderId = action.orderId,
                            exitLink = action.urlInfo.url.orEmpty()
                        )
                        viewModel.redirectToHeyBravetroJob(action.urlInfo)
                    }

                    is EcommerceOrdersScreenAction.GoToHeyBravetro -> {
                        viewModel.trackingHelper.tapSuCtaVaiSuHeyBravetro(
                            isReceive = action.isReceive,
                            isEmpty = action.isEmpty,
                            url = action.urlInfo.url,
                        )
                        viewModel.redirectToHeyBravetroJob(action.urlInfo)
                    }

                    is EcommerceOrdersScreenAction.GoToHeyBravetroOrders -> {
                        // This branch matches GoToHeyBravetro except that isEmpty is always
                        // tracked as false.
                        viewModel.trackingHelper.tapSuCtaVaiSuHeyBravetro(
                            isReceive = action.isReceive,
                            isEmpty = false,
                            url = action.urlInfo.url,
                        )
                        viewModel.redirectToHeyBravetroJob(action.urlInfo)
                    }

                    is EcommerceOrdersScreenAction.LoadOthers -> {
                        // isReceive selects which list is extended, receive orders or withdraw
                        // orders.
                        if (action.isReceive) viewModel.updateReceiveJob()
                        else viewModel.updateWithdrawJob()
                    }

                    is EcommerceOrdersScreenAction.TabClicked -> {
                        viewModel.trackingHelper.tapSuTab(action.item)
                    }

                    is EcommerceOrdersScreenAction.SeeOrderDetail -> {
                        viewModel.trackingHelper.tapSuCtaDettaglioOrdine(
                            isReceive = action.isReceive,
                            state = action.orderState,
                            orderId = action.orderNumber
                        )
                        // Navigation starts only from the onSuccess callback of the detail job and
                        // runs through the remembered scope, so if that callback never runs the
                        // user stays on the list.
                        viewModel.getOrderDetailJob(action.orderNumber).onSuccess {
                            scope.launch { navController.navigateToEcommerceOrderDetail(action.orderNumber) }
                        }
                    }

                    is EcommerceOrdersScreenAction.OpenFilter -> {
                        viewModel.trackingHelper.tapSuIconaFiltro()
                        // The order of events is the icon tap, then the sheet expansion, then the
                        // filter page view.
                        filterSheetState.expand()
                        viewModel.trackingHelper.paginaFiltroOrdini()
                    }

                    EcommerceOrdersScreenAction.ToolbarInfo -> {
                        infoSheetState.expand()
                    }

                    is EcommerceOrdersScreenAction.OnPageSelect -> {
                        // Index 1 maps to true and every other index maps to false, so index 0 or
                        // 2 both give false.
                        viewModel.onPageSelect(action.index == 1)
                    }
                }
            })

            EcommerceOrdersFilterBottomSheet(
                state = filterSheetState,
                filterState = filterState,
                onAction = { action ->
                    when (action) {
                        EcommerceOrdersFilterBottomSheetAction.Dismiss -> {
                            filterSheetState.collapse()
                            // The sheet collapses before the dismiss job is started.
                            viewModel.dismissFilterJob()
                        }

                        EcommerceOrdersFilterBottomSheetAction.Apply -> {
                            viewModel.trackingHelper.tapSuCtaApplicaFiltro(filterState.filterList)
                            filterSheetState.collapse()
                            // invokeOnCompletion runs however the apply job ends, including
                            // failure or cancellation. filterState is a delegated property, so the
                            // results event reads the filter list as it stands when the job
                            // completes.
                            viewModel.applyFilterJob().invokeOnCompletion {
                                viewModel.trackingHelper.risultatiFiltroOrdini(filterState.filterList)
                            }
                        }

                        EcommerceOrdersFilterBottomSheetAction.Reset -> {
                            // Reset leaves the sheet open, so the user can pick filters again
                            // before applying.
                            viewModel.resetFilterJob()
                        }

                        is EcommerceOrdersFilterBottomSheetAction.Clicked -> {
                            // Each click passes only the filter id, and the view model job decides
                            // the updated filter state.
                            viewModel.updateFilterJob(action.filterId)
                        }
                    }
                }
            )

            EcommerceOrderInfoSheet(
                state = infoSheetState,
                infoState = orderInfoSheetState,
                onCloseClick = {
                    infoSheetState.collapse()
                }
            )

            InAppRatingTriggerEffect(viewModel = viewModel)
        }
    )
}
