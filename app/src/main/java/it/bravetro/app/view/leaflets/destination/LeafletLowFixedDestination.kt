/*
 * Shows the low-fixed leaflet products screen and routes its actions. It gets the Hilt view model
 * and renders LeafletProductsScreen from the UI state that manageUiState hands over. Each screen
 * action becomes a tracking call, a navigation, a view-model update or a change to a local flag.
 * That remembered boolean is shared: OpenFilter sets it to true, and LeafletSortAlertDialog
 * receives the same state object. The sort dialog is composed only while the orders flow holds a
 * non-null value.
 */
package it.bravetro.app.view.leaflets.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.bravetro.app.commons.extensions.onSuccess
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.view.leaflets.bottomsheet.LeafletFilterAction
import it.bravetro.app.view.leaflets.bottomsheet.LeafletSortAlertDialog
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction
import it.bravetro.app.view.leaflets.screen.LeafletProductsScreen
import it.bravetro.app.view.leaflets.viewmodel.LeafletLowFixedViewModel

@Composable
fun LeafletLowFixedDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<LeafletLowFixedViewModel>()
    // Remembered across recompositions and passed to the dialog as the MutableState itself rather
    // than its value.
    val sortAlertDialogVisibilityState = remember { mutableStateOf(false) }

    // Collected with lifecycle awareness, so upstream collection pauses while the lifecycle is
    // below STARTED.
    val orders by viewModel.ordersFlow.collectAsStateWithLifecycle()

    viewModel.manageUiState { uiState ->
        val state = uiState ?: return@manageUiState
        val leafletId = state.headerState?.leafletId

        // Keyed on the leaflet id, so page tracking runs when an id first appears and again
        // whenever it changes, not on every recomposition.
        LaunchedEffect(leafletId) {
            // Null and empty ids are skipped, so no page event is sent before the header is
            // loaded.
            if (!state.headerState?.leafletId.isNullOrEmpty()) {
                viewModel.trackingHelper.paginaVolantino(
                    state.headerState?.leafletId ?: "",
                    "",
                    true
                )
            }
        }

        // Rebuilt when state, viewModel or navController change, so the leafletId read by the
        // tracking calls comes from the latest state rather than a stale capture.
        val onAction = remember<(LeafletProductsAction) -> Unit>(state, viewModel, navController) {
            { action: LeafletProductsAction ->
                when (action) {
                    is LeafletProductsAction.OpenPdfPicker -> {
                        // The event is recorded before navigating, with an empty anacanId in this
                        // flow.
                        viewModel.trackingHelper.tapSuApriSfogliatore(
                            anacanId = "",
                            leafletId = state.headerState?.leafletId ?: "",
                            pdfUrl = action.pdfUrl,
                            isLowFixed = true
                        )
                        // The low-fixed flow always opens the picker on the CND cooperative.
                        navController.navigateToLeafletPicker(
                            pdfUrl = action.pdfUrl,
                            cooperative = Cooperative.CND,
                        )
                    }
                    is LeafletProductsAction.OpenTutorial -> {
                        viewModel.trackingHelper.tapSuApriTutorial()
                        navController.navigateToLeafletTutorial(
                        )
                    }
                    is LeafletProductsAction.ClearSearchBar -> {
                        // Clearing resets the search text to an empty string.
                        viewModel.updateSearchBar("")
                    }
                    is LeafletProductsAction.SearchKeyboardEnter -> {
                        // The Enter key only records tracking here; this branch changes no
                        // view-model state.
                        viewModel.trackingHelper.tapCTABarraDiRicerca(
                            anacanId = "",
                            leafletId = state.headerState?.leafletId ?: "",
                            text = action.text,
                            isLowFixed = true
                        )
                    }
                    is LeafletProductsAction.SearchClick -> {
                        viewModel.trackingHelper.tapSuBarraDiRicerca(
                            anacanId = "",
                            leafletId = state.headerState?.leafletId ?: ""
                        )
                    }
                    is LeafletProductsAction.OpenAggregator -> {
                        viewModel.trackingHelper.tapSuProdottoAggregatore(
                            action.uuid,
                            state.headerState?.leafletId ?: "",
                            ""
                        )
                        // Only the uuid is passed; the other four arguments are empty strings.
                        navController.navigateToLeafletAggregatedProducts(
                            action.uuid,
                            "",
                            "",
                            "",
                            ""
                        )
                    }
                    is LeafletProductsAction.OpenProduct -> {
                        viewModel.trackingHelper.tapSuCardProdotto(
                            uuid = action.uuid,
                            leafletId = state.headerState?.leafletId ?: "",
                            anacanId = "",
                            isLowFixed = true
                        )
                        // Passes the uuid, two empty strings and true.
                        navController.navigateToLeafletProductDetail(
                            action.uuid,
                            "",
                            "",
                            true
                        )
                    }
                    is LeafletProductsAction.OpenFilter -> {
                        // The flag alone does not show the dialog; it also needs orders to be
                        // non-null.
                        sortAlertDialogVisibilityState.value = true
                    }
                    is LeafletProductsAction.CategoryClicked -> {
                        // Tracking runs only inside the onSuccess block of the filter update.
                        viewModel.updateFilterJob(action.filter).onSuccess {
                            viewModel.trackingHelper.tapSuCtaCategoriaProdotto(true, action.filter)
                        }
                    }
                    is LeafletProductsAction.TooltipDismissed -> {
                        // Marks the dismissed tooltip, identified by its id, as seen.
                        viewModel.updateTooltipStatusAsSeenJob(action.tooltipId)
                    }
                    else -> Unit
                }
            }
        }

        LeafletProductsScreen(
                state = state,
                onAction = onAction
        )
    }

    // While orders is null the dialog leaves composition, whatever the visibility flag holds.
    orders?.let {
        // Keyed only on viewModel, because this handler reads no screen state.
        val onFilterAction = remember<(LeafletFilterAction) -> Unit>(viewModel) {
            { action: LeafletFilterAction ->
                when (action) {
                    is LeafletFilterAction.Clicked -> {
                        // The filter is applied only in the onSuccess block of the update, and
                        // unlike CategoryClicked no tracking is sent.
                        viewModel.updateFilterJob(action.filter).onSuccess {
                            viewModel.applyFilterJob()
                        }
                    }
                    is LeafletFilterAction.Dismiss -> {
                        viewModel.dismissFilterJob()
                    }
                    else -> Unit
                }
            }
        }
        // The dialog receives the shared visibility state, the non-null orders value and the
        // filter handler.
        LeafletSortAlertDialog(sortAlertDialogVisibilityState, it, onFilterAction)
    }
}
