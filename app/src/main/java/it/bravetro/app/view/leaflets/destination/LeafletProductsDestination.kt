/*
 * Wires the leaflet products screen into navigation. An extension on NavController opens the
 * Products route of the leaflet graph. A composable destination gets the Hilt view model and turns
 * each screen action into tracking calls, navigation or view-model jobs. It also hosts the filter
 * bottom sheet. One sheet state is shared by the action handler, which expands it on OpenFilter,
 * and by LeafletFilterDestination, which shows it. Lifecycle-aware collectors drive the tutorial
 * redirect and the two filter-results tracking events.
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
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEffect
import it.bravetro.app.view.leaflets.helper.manageOnSheetPrimaryButtonReqCode
import it.bravetro.app.view.leaflets.helper.manageTSOnSheetShown
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.AddToFavorites
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.CategoryClicked
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.ClearSearchBar
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.GoToLogin
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.MechanicsSeeAll
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.OpenAggregator
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.OpenFilter
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.OpenPdfPicker
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.OpenProduct
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.OpenTutorial
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.SearchClick
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.SearchKeyboardEnter
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction.TooltipDismissed
import it.bravetro.app.view.leaflets.screen.LeafletProductsScreen
import it.bravetro.app.view.leaflets.viewmodel.LeafletProductsViewModel
import it.bravetro.app.view.login.destination.navigateToLoginManual
import kotlinx.coroutines.delay

/**
 * Pause in the filter collector below between the show-results event and the results-page event.
 * With 500 ms, the page event is sent half a second after the tap event for each emission.
 */
private const val DEBOUNCE_MS_TODO = 500L

/**
 * Hands the four strings unchanged to the typed Products route of the leaflet graph; no defaults
 * or checks are applied here.
 */
fun NavController.navigateToLeafletProducts(
    leafletId: String,
    anacanId: String,
    mainMechanic: String,
    pdfUrl: String
) {
    navigate(BravetroGraph.LeafletGraph.Products(leafletId, anacanId, mainMechanic, pdfUrl))
}

@Composable
fun LeafletProductsDestination() {
    // Taken from the composition local, not from a parameter, so this destination relies on
    // whatever controller the surrounding composition provides.
    val navController = localNavController.current
    val viewModel: LeafletProductsViewModel = hiltViewModel()

    // The with block lets the handler call applyFilterJob and updateTooltipStatusAsSeenJob without
    // a receiver; other calls name viewModel explicitly.
    with(viewModel) {
        // Each emission received while the lifecycle allows collection navigates to the tutorial.
        viewModel.redirectToTutorialFlow.collectAsEffectWithLifecycle {
            navController.navigateToLeafletTutorial()
        }

        // Created once and shared: OpenFilter expands it, and LeafletFilterDestination below
        // renders the sheet with it.
        val sheetState = rememberBravetroSheetState()

        // Handler for a sheet's primary button, keyed on viewModel and navController so it is
        // rebuilt only when either changes. Null ids are passed as empty strings.
        val onSheetPrimaryButton: (Int, Bundle?) -> Boolean =
            remember(viewModel, navController) {
                { reqCode, args ->
                    viewModel.manageOnSheetPrimaryButtonReqCode(
                        navController = navController,
                        reqCode = reqCode,
                        anacanId = viewModel.anacanId ?: "",
                        leafletId = viewModel.leafletId ?: "",
                        bundle = args,
                    )
                    // Reports the press as handled for every request code, including ones
                    // manageOnSheetPrimaryButtonReqCode does not act on.
                    true
                }
            }

        // Keyed only on viewModel because no navigation is involved; the request code and
        // arguments of the shown sheet go to manageTSOnSheetShown with the same empty-string
        // fallback for ids.
        val onSheetShown: (Int, Bundle?) -> Unit = remember(viewModel) {
            { reqCode, args ->
                viewModel.manageTSOnSheetShown(
                    reqCode = reqCode,
                    bundle = args,
                    anacanId = viewModel.anacanId ?: "",
                    leafletId = viewModel.leafletId ?: "",
                )
            }
        }

        // Both sheet callbacks go to manageUiState, whose trailing block receives a nullable
        // uiState and composes the screen.
        viewModel.manageUiState(
            onOkPressed = onSheetPrimaryButton,
            onBottomSheetUiStateChange = onSheetShown
        ) { uiState ->

            val onAction: (LeafletProductsAction) -> Unit =
                remember(viewModel, navController, sheetState) {
                    { action ->
                        when (action) {
                            is ClearSearchBar -> {
                                // Clearing only resets the query text; no tracking event is sent.
                                viewModel.updateSearchBar("")
                            }
                            is SearchKeyboardEnter -> {
                                // Enter on the keyboard only tracks the typed text in this branch.
                                viewModel.trackingHelper.tapCTABarraDiRicerca(
                                    anacanId = viewModel.anacanId ?: "",
                                    leafletId = viewModel.leafletId ?: "",
                                    text = action.text,
                                )
                            }
                            is SearchClick -> {
                                viewModel.trackingHelper.tapSuBarraDiRicerca(
                                    anacanId = viewModel.anacanId ?: "",
                                    leafletId = viewModel.leafletId ?: "",
                                )
                            }
                            is OpenAggregator -> {
                                // Tracking is sent before navigating. Tracking gets empty strings
                                // for null ids, while the aggregated-products route below receives
                                // the nullable leafletId and anacanId as they are.
                                viewModel.trackingHelper.tapSuProdottoAggregatore(
                                    uuid = action.uuid,
                                    leafletId = viewModel.leafletId ?: "",
                                    anacanId = viewModel.anacanId ?: "",
                                )
                                navController.navigateToLeafletAggregatedProducts(
                                    uuid = action.uuid,
                                    leafletId = viewModel.leafletId,
                                    anacanId = viewModel.anacanId,
                                    mainMechanic = viewModel.mainMechanic,
                                    pdfUrl = viewModel.pdfUrl
                                )
                            }
                            is OpenProduct -> {
                                viewModel.trackingHelper.tapSuCardProdotto(
                                    uuid = action.uuid,
                                    leafletId = viewModel.leafletId ?: "",
                                    anacanId = viewModel.anacanId ?: "",
                                )
                                // isLowFixed is false on this screen for product detail, picker
                                // tracking and category tracking alike.
                                navController.navigateToLeafletProductDetail(
                                    uuid = action.uuid,
                                    leafletId = viewModel.leafletId,
                                    anacanId = viewModel.anacanId,
                                    isLowFixed = false
                                )
                            }
                            is OpenFilter -> {
                                viewModel.trackingHelper.tapSuIconaFiltro(
                                    leafletId = viewModel.leafletId ?: "",
                                    anacanId = viewModel.anacanId ?: "",
                                )
                                // Order here: the filter-icon tap event, then the sheet expands,
                                // then the filter-modal event.
                                sheetState.expand()
                                viewModel.trackingHelper.modaleFiltriVolantino(
                                    leafletId = viewModel.leafletId ?: "",
                                    anacanId = viewModel.anacanId ?: "",
                                )
                            }
                            is OpenPdfPicker -> {
                                viewModel.trackingHelper.tapSuApriSfogliatore(
                                    anacanId = viewModel.anacanId ?: "",
                                    leafletId = viewModel.leafletId ?: "",
                                    pdfUrl = viewModel.pdfUrl,
                                    isLowFixed = false
                                )
                                // Unlike the aggregator and detail routes, the picker gets empty
                                // strings for null ids, plus the cooperative carried by the
                                // action.
                                navController.navigateToLeafletPicker(
                                    anacanId = viewModel.anacanId ?: "",
                                    leafletId = viewModel.leafletId ?: "",
                                    pdfUrl = viewModel.pdfUrl,
                                    cooperative = action.cooperative
                                )
                            }
                            is OpenTutorial -> {
                                // The tap is tracked before opening the same tutorial route that
                                // the redirect flow uses.
                                viewModel.trackingHelper.tapSuApriTutorial()
                                navController.navigateToLeafletTutorial()
                            }
                            is GoToLogin ->
                                navController.navigateToLoginManual()
                            is CategoryClicked -> {
                                // The category tap is tracked inside onSuccess, so a failed filter
                                // update sends no event.
                                viewModel.updateFilterJob(filter = action.filter).onSuccess {
                                    viewModel.trackingHelper.tapSuCtaCategoriaProdotto(
                                        isLowFixed = false,
                                        category = action.filter
                                    )
                                }
                            }
                            is MechanicsSeeAll -> {
                                // Order here: see-all tap event, navigation to the mechanic page,
                                // optional customized-page event, then filter reset.
                                viewModel.trackingHelper.tapSuCtaVediTutti(
                                    mechanicId = action.mechanicsId,
                                    personalizedProducts = action.isPersonalizedProducts
                                )

                                navController.navigateToLeafletMechanic(
                                    mechanicId = action.mechanicsId,
                                    leafletId = viewModel.leafletId,
                                    anacanId = viewModel.anacanId,
                                    mainMechanic = viewModel.mainMechanic,
                                    pdfUrl = viewModel.pdfUrl
                                )

                                // The customized-page event is sent only for non-personalized
                                // mechanics; personalized ones send just the see-all event.
                                if (action.isPersonalizedProducts.not()) {
                                    viewModel.trackingHelper.paginaCustomizzataPerMeccanica(
                                        mechanicId = action.mechanicsId,
                                    )
                                }

                                // applyFilterJob runs only after resetFilterJob succeeds, so the
                                // cleared filter is what gets applied; on failure nothing is
                                // applied.
                                viewModel.resetFilterJob().onSuccess {
                                    applyFilterJob()
                                }
                            }
                            is TooltipDismissed->{
                                // Marks the dismissed tooltip, by its id, as seen; no tracking is
                                // sent.
                                updateTooltipStatusAsSeenJob(action.tooltipId)
                            }
                            is AddToFavorites -> {
                                // The favorite event is sent only after the job succeeds. It
                                // always reports the leaflet as source, not the modal.
                                viewModel.manageLeafletFavoriteProductsJob(
                                    anacanId = viewModel.anacanId ?: "",
                                    uuid = action.uuid,
                                ).onSuccess {
                                    viewModel.trackingHelper.tapAggiungiORimuoviAPreferiti(
                                        uuid = action.uuid,
                                        leafletIdParam = viewModel.leafletId ?: "",
                                        anacanIdParam = viewModel.anacanId ?: "",
                                        isFromLeaflet = true,
                                        isAddFromDialog = false
                                    )
                                }
                            }
                        }
                    }
                }

            // A null uiState returns early from the manageUiState block, so nothing is composed
            // for the screen on that pass.
            LeafletProductsScreen(
                state = uiState ?: return@manageUiState,
                onAction = onAction
            )
        }

        // Composed outside the manageUiState block, so the filter sheet stays in the composition
        // even while uiState is null.
        LeafletFilterDestination(
            viewModel = viewModel,
            sheetState = sheetState,
        )
        // Each emission is a triple: first and second go to both events, third only to the
        // results-page event. The leaflet id is the only id in the first call.
        viewModel.trackingFilterStateFlow.collectAsEffectWithLifecycle {
            viewModel.trackingHelper.tapSuCtaMostraRisultati(viewModel.leafletId ?: "", it.first, it.second)
            delay(DEBOUNCE_MS_TODO)
            // Sent after the delay, with the anacan id and leaflet id ahead of the three values.
            viewModel.trackingHelper.paginaRisultatiRicercaInternaVolantino(
                viewModel.anacanId ?: "",
                viewModel.leafletId ?: "",
                it.first,
                it.second,
                it.third
            )
        }
        // Last effect of the destination; it runs on the view model as receiver.
        viewModel.InAppRatingTriggerEffect()
    }
}
