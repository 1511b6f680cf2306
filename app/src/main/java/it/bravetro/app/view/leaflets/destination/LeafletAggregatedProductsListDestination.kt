/*
 * Shows a leaflet's aggregated product list and turns the screen's actions into tracking calls,
 * navigation and favorite updates. The view model comes from Hilt and holds the leaflet id, anacan
 * id, main mechanic and pdf url that the handlers pass on. manageUiState gets two callbacks for
 * bottom sheet request codes and a content lambda that draws the screen once a state exists.
 */
package it.bravetro.app.view.leaflets.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.onSuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.leaflets.helper.manageOnSheetPrimaryButtonReqCode
import it.bravetro.app.view.leaflets.helper.manageTSOnSheetShown
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction
import it.bravetro.app.view.leaflets.screen.LeafletProductsScreen
import it.bravetro.app.view.leaflets.viewmodel.LeafletAggregatedProductsViewModel

/**
 * Builds the typed AggregatedProducts route from these five arguments, so each nullable one is
 * passed to the route as it is.
 */
fun NavController.navigateToLeafletAggregatedProducts(uuid: String, leafletId: String?, anacanId: String?, mainMechanic: String?, pdfUrl: String?) =
    navigate(BravetroGraph.LeafletGraph.AggregatedProducts(uuid, leafletId, anacanId, mainMechanic, pdfUrl))

@Composable
fun LeafletAggregatedProductsDestination() {

    val navController = localNavController.current
    val viewModel: LeafletAggregatedProductsViewModel = hiltViewModel()

    // The first callback sends the sheet's primary button request code and bundle to the helper,
    // along with the current anacan and leaflet ids. It then returns true every time.
    viewModel.manageUiState(
        { reqCode, bundle ->
            viewModel.manageOnSheetPrimaryButtonReqCode(
                navController,
                reqCode,
                viewModel.anacanId,
                viewModel.leafletId,
                bundle
            )
            true
        },
        onBottomSheetUiStateChange = { reqCode, bundle ->
            viewModel.manageTSOnSheetShown(
                reqCode,
                bundle,
                viewModel.anacanId,
                viewModel.leafletId
            )
        }
    ) {
        // When the state is null, the label return ends this pass and nothing is drawn. Action
        // types other than the four handled below fall into else and do nothing.
        LeafletProductsScreen(
            state = it ?: return@manageUiState
        ) { action: LeafletProductsAction ->
            when (action) {
                is LeafletProductsAction.OpenAggregator -> {
                    // The tap is tracked before navigating. It uses the aggregator's uuid and the
                    // view model's ids.
                    viewModel.trackingHelper.tapSuProdottoAggregatore(
                        action.uuid,
                        viewModel.leafletId,
                        viewModel.anacanId
                    )

                    // This opens the same destination again with the new uuid on top of the
                    // current one. The leaflet id, anacan id, mechanic and pdf url carry over
                    // unchanged, so aggregators can nest.
                    navController.navigateToLeafletAggregatedProducts(
                        uuid = action.uuid,
                        viewModel.leafletId,
                        viewModel.anacanId,
                        viewModel.mainMechanic,
                        viewModel.pdfUrl
                    )
                }

                is LeafletProductsAction.OpenProduct -> {
                    viewModel.trackingHelper.tapSuCardProdotto(
                        action.uuid,
                        viewModel.leafletId,
                        viewModel.anacanId
                    )

                    // This screen is never the low-fixed one.
                    navController.navigateToLeafletProductDetail(
                        uuid = action.uuid,
                        viewModel.leafletId,
                        viewModel.anacanId,
                        isLowFixed = false
                    )
                }

                is LeafletProductsAction.AddToFavorites -> {
                    // The favorite toggle runs first. The tap is tracked only inside its onSuccess
                    // block, not when the call is made.
                    viewModel.manageLeafletFavoriteProductsJob(
                        anacanId = viewModel.anacanId,
                        action.uuid
                    ).onSuccess {
                        viewModel.trackingHelper.tapAggiungiORimuoviAPreferiti(
                            action.uuid,
                            viewModel.leafletId,
                            viewModel.anacanId,
                            isFromLeaflet = true,
                            isAddFromDialog = false
                        )
                    }
                }

                is LeafletProductsAction.OpenTutorial -> {
                    // The tutorial tap is recorded first, then the tutorial is opened. Neither
                    // call uses leaflet ids.
                    viewModel.trackingHelper.tapSuApriTutorial()
                    navController.navigateToLeafletTutorial()
                }

                else -> Unit
            }
        }
    }
}
