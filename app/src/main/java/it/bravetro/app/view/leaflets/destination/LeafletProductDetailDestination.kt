/*
 * Opens a leaflet product's detail as a bottom sheet. The navigation helper pushes the detail
 * route with the product uuid and leaflet context. The destination expands the sheet on entry and
 * renders the view model's state. It also records a product page visit and, on dismiss, collapses
 * the sheet before leaving the screen.
 */
package it.bravetro.app.view.leaflets.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.leaflets.screen.LeafletProductDetailAction
import it.bravetro.app.view.leaflets.screen.LeafletProductDetailScreen
import it.bravetro.app.view.leaflets.viewmodel.LeafletProductDetailViewModel

fun NavController.navigateToLeafletProductDetail(
    uuid: String,
    leafletId: String?,
    anacanId: String?,
    isLowFixed: Boolean,
) {
    navigate(
        route = BravetroGraph.LeafletGraph.ProductDetail(
            uuid = uuid,
            leafletId = leafletId,
            anacanId = anacanId,
            isLowFixed = isLowFixed
        )
    )
}

@Composable
fun LeafletProductDetailDestination() {
    val navController = localNavController.current
    val viewModel: LeafletProductDetailViewModel = hiltViewModel()
    val sheetState = rememberBravetroSheetState()
    // Keyed on Unit, so the sheet expands once when the destination enters composition, not again
    // on recomposition.
    LaunchedEffect(Unit) {
        sheetState.expand()
    }
    // While the state is null, nothing is drawn and the tracking effect does not start.
    viewModel.manageUiState(
        content = { uiState ->
            val state = uiState ?: return@manageUiState
            LaunchedEffect(state.uuid) {
                // Runs again only when the uuid changes, so recompositions showing the same
                // product do not record the visit twice.
                viewModel.trackingHelper.paginaSchedaProdotto(
                    uuid = state.uuid,
                    leafletId = viewModel.leafletId,
                    anacanId = viewModel.anacanId
                )
            }
            LeafletProductDetailScreen(
                sheetState = sheetState,
                state = state,
                onAction = { action ->
                    when (action) {
                        is LeafletProductDetailAction.Dismiss -> sheetState.collapse().invokeOnCompletion {
                            // The pop waits for the collapse job to finish, so the sheet animates
                            // closed before the screen is removed.
                            navController.popBackStack()
                        }
                    }
                }
            )
        }
    )
}
