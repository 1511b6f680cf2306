/*
 * Opens the promotional-mechanics leaflet screen and reacts to what the user does on it. A
 * NavController extension builds the typed route from the mechanic id and the optional leaflet,
 * anacan, main-mechanic and PDF values. The destination gets a Hilt view model and a sheet state,
 * and passes callbacks for the sheet's confirm action and its display to the view model's
 * manageUiState. Each non-null state is rendered by LeafletProductsScreen, whose actions become
 * tracking calls followed by navigation, search or filter updates. The filter sheet shares the
 * same view model and sheet state, and a lifecycle-aware collector sends search-result tracking
 * events from the view model's tracking filter flow.
 */
package it.bravetro.app.view.leaflets.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.commons.extensions.onSuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.leaflets.helper.manageOnSheetPrimaryButtonReqCode
import it.bravetro.app.view.leaflets.helper.manageTSOnSheetShown
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction
import it.bravetro.app.view.leaflets.screen.LeafletProductsScreen
import it.bravetro.app.view.leaflets.viewmodel.LeafletMechanicsViewModel
import kotlinx.coroutines.delay

/**
 * Only mechanicId is required; the nullable values go into the route unchanged, so absent leaflet,
 * anacan, main-mechanic or PDF data travels as null.
 */
fun NavController.navigateToLeafletMechanic(
    mechanicId: String,
    leafletId: String?,
    anacanId: String?,
    mainMechanic: String?,
    pdfUrl: String?,
) {
    navigate(
        route = BravetroGraph.LeafletGraph.PromotionalMechanics(
            mechanicId = mechanicId,
            leafletId = leafletId,
            anacanId = anacanId,
            mainMechanic = mainMechanic,
            pdfUrl = pdfUrl,
        )
    )
}

@Composable
fun LeafletMechanicsDestination() {
    val navController = localNavController.current
    val viewModel: LeafletMechanicsViewModel = hiltViewModel()
    val sheetState = rememberBravetroSheetState()
    // Keyed on viewModel and navController so the lambda keeps the same identity across
    // recompositions; it hands the request code and bundle to the helper together with the view
    // model's current ids, then reports true whatever the helper did.
    val onSheetPrimaryButtonClick: (Int, Bundle?) -> Boolean = remember(viewModel, navController) {
        { reqCode, bundle ->
            viewModel.manageOnSheetPrimaryButtonReqCode(
                navController,
                reqCode,
                viewModel.anacanId,
                viewModel.leafletId,
                bundle,
            )
            true
        }
    }
    // Keyed only on viewModel because this callback never navigates; it forwards the sheet's
    // request code and bundle to the tracking helper.
    val onSheetShown: (Int, Bundle?) -> Unit = remember(viewModel) {
        { reqCode, bundle ->
            viewModel.manageTSOnSheetShown(
                reqCode,
                bundle,
                viewModel.anacanId,
                viewModel.leafletId,
            )
        }
    }

    // The content lambda gets a nullable state, and the two callbacks let the view model route
    // sheet confirmations and sheet displays back through the helpers above.
    viewModel.manageUiState(
        onOkPressed = onSheetPrimaryButtonClick,
        onBottomSheetUiStateChange = onSheetShown,
    ) { uiState ->
        val state = uiState ?: return@manageUiState
        // The handler reads the ids and the PDF URL from the view model each time an event
        // arrives, so it uses current values rather than those present when the lambda was
        // remembered.
        val onAction = remember<(LeafletProductsAction) -> Unit>(viewModel, navController, sheetState) {
            { event: LeafletProductsAction ->
                when (event) {
                    is LeafletProductsAction.OpenPdfPicker -> {
                        // This tap-driven path is not the low-fixed one.
                        viewModel.trackingHelper.tapSuApriSfogliatore(
                            anacanId = viewModel.anacanId,
                            leafletId = viewModel.leafletId,
                            pdfUrl = viewModel.pdfUrl,
                            isLowFixed = false,
                        )

                        // The event is tracked first, then the picker opens with the cooperative
                        // value carried by the event.
                        navController.navigateToLeafletPicker(
                            anacanId = viewModel.anacanId,
                            leafletId = viewModel.leafletId,
                            pdfUrl = viewModel.pdfUrl,
                            cooperative = event.cooperative,
                        )
                    }

                    is LeafletProductsAction.OpenTutorial -> {
                        // Tracked before navigating, like the other tap actions.
                        viewModel.trackingHelper.tapSuApriTutorial()
                        navController.navigateToLeafletTutorial()
                    }

                    is LeafletProductsAction.ClearSearchBar -> {
                        // Passing an empty string resets the search bar.
                        viewModel.updateSearchBar("")
                    }

                    is LeafletProductsAction.SearchKeyboardEnter -> {
                        // Pressing enter on the keyboard only records the typed text; it neither
                        // navigates nor changes any filter here.
                        viewModel.trackingHelper.tapCTABarraDiRicerca(
                            anacanId = viewModel.anacanId,
                            leafletId = viewModel.leafletId,
                            text = event.text
                        )
                    }

                    is LeafletProductsAction.SearchClick -> {
                        viewModel.trackingHelper.tapSuBarraDiRicerca(
                            anacanId = viewModel.anacanId,
                            leafletId = viewModel.leafletId,
                        )
                    }

                    is LeafletProductsAction.OpenAggregator -> {
                        viewModel.trackingHelper.tapSuProdottoAggregatore(
                            event.uuid,
                            leafletId = viewModel.leafletId,
                            anacanId = viewModel.anacanId
                        )
                        // The aggregator screen receives the main mechanic and PDF URL as well,
                        // which the product detail navigation below does not.
                        navController.navigateToLeafletAggregatedProducts(
                            uuid = event.uuid,
                            leafletId = viewModel.leafletId,
                            anacanId = viewModel.anacanId,
                            mainMechanic = viewModel.mainMechanic,
                            pdfUrl = viewModel.pdfUrl
                        )
                    }

                    is LeafletProductsAction.OpenProduct -> {
                        viewModel.trackingHelper.tapSuCardProdotto(
                            event.uuid,
                            leafletId = viewModel.leafletId,
                            anacanId = viewModel.anacanId
                        )
                        navController.navigateToLeafletProductDetail(
                            event.uuid,
                            viewModel.leafletId,
                            viewModel.anacanId,
                            false
                        )
                    }

                    is LeafletProductsAction.OpenFilter -> {
                        viewModel.trackingHelper.tapSuIconaFiltro(
                            leafletId = viewModel.leafletId,
                            anacanId = viewModel.anacanId,
                        )
                        // The filter tap is tracked before the sheet expands, and the filter modal
                        // view is tracked after it.
                        sheetState.expand()
                        viewModel.trackingHelper.modaleFiltriVolantino(
                            leafletId = viewModel.leafletId,
                            anacanId = viewModel.anacanId,
                        )
                    }

                    is LeafletProductsAction.CategoryClicked -> {
                        // The category tracking event is sent only when the filter update reports
                        // success.
                        viewModel.updateFilterJob(event.filter).onSuccess {
                            viewModel.trackingHelper.tapSuCtaCategoriaProdotto(
                                isLowFixed = false,
                                category = event.filter
                            )
                        }
                    }

                    is LeafletProductsAction.AddToFavorites -> {
                        // The favorite change is tracked only when the job succeeds, marked as
                        // coming from the leaflet and not from a dialog.
                        viewModel.manageLeafletFavoriteProductsJob(viewModel.anacanId, event.uuid)
                            .onSuccess {
                                viewModel.trackingHelper.tapAggiungiORimuoviAPreferiti(
                                    uuid = event.uuid,
                                    leafletIdParam = viewModel.leafletId,
                                    anacanIdParam = viewModel.anacanId,
                                    isFromLeaflet = true,
                                    isAddFromDialog = false,
                                )
                            }
                    }

                    else -> {}
                }
            }
        }

        LeafletProductsScreen(
            state = state,
            onAction = onAction,
        )
    }

    // Composed outside the manageUiState content, so the filter sheet exists even while the state
    // is null.
    LeafletFilterDestination(viewModel, sheetState)


    // Each emission is destructured into three values, and all three are passed to the two
    // tracking calls below.
    viewModel.trackingFilterStateFlow.collectAsEffectWithLifecycle { (searchText, category, brand) ->
        viewModel.trackingHelper.tapSuCtaMostraRisultati(viewModel.leafletId, searchText, category)
        // Suspends this collector for 500 ms, so the results-page event is sent half a second
        // after the show-results tap event.
        delay(500L)
        viewModel.trackingHelper.paginaRisultatiRicercaInternaVolantino(
            anacanId = viewModel.anacanId,
            leafletId = viewModel.leafletId,
            filterCategory = searchText,
            filterCategoryDetail = category,
            nResults = brand,
        )
    }
}
