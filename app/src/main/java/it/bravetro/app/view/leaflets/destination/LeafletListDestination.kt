/*
 * Hosts the leaflet list screen inside the app's navigation graph and links it to its Hilt view
 * model. The navigation extension opens the list route, optionally for a given store. The
 * composable renders the screen from the view model's UI state and sends each user gesture to a
 * view model job. Store picking goes through a store locator activity, whose result returns to the
 * view model. Actions emitted by the view model are then turned into tracking calls and navigation
 * to products, the PDF picker or banner targets.
 */
package it.bravetro.app.view.leaflets.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.activitycontracts.rememberLauncherForStoreLocatorActivityResult
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.navigateWithBanner
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.leaflets.screen.LeafletListScreen
import it.bravetro.app.view.leaflets.viewmodel.LeafletListViewModel
import it.bravetro.app.view.main.trackings.LeafletTrackingHelper
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import kotlinx.coroutines.CoroutineScope

/**
 * A null anacanId, the default, is passed into the route as it is, so the destination is opened
 * without a specific store.
 */
fun NavController.navigateToLeafletList(anacanId: String? = null) = navigate(
    BravetroGraph.LeafletGraph.List(
        anacanId = anacanId,
    )
)

@Composable
fun LeafletListDestination() {

    val navController = localNavController.current

    val context = LocalContext.current

    val viewModel: LeafletListViewModel = hiltViewModel()
    // The helper is remembered so that one tracking instance lasts across recompositions instead
    // of being rebuilt on every pass.
    val helper = remember {
        LeafletTrackingHelper()
    }

    // The activity result returns the chosen store, and only its anacanId is passed to the view
    // model to change the selected store.
    val storeLocatorActivityResultLauncher =
        rememberLauncherForStoreLocatorActivityResult { chosenStore ->
            viewModel.updateSelectedStoreJob(chosenStore.anacanId)
        }

    // When the state is null, the lambda returns early and no screen is emitted for that pass.
    viewModel.manageUiState { state ->
        LeafletListScreen(
            state = state ?: return@manageUiState,
            onStoreSelectorClick = {
                StoreLocatorActivity.start(
                    context,
                    listOf(
                        StoreLocatorPagerItem.Map(),
                        StoreLocatorPagerItem.List("StoreLocatorSelectorLeafletFragment")
                    ),
                    storeLocatorActivityResultLauncher
                )
            },
            onBannerClicked = viewModel::bannerClickedJob,
            onShowPdfClick = viewModel::openPdfJob,
            onShowProductsClick = viewModel::openLeafletJob,
            onTabLeafletsClicked = viewModel::tabLeafletsClickedJob,
            onTabPromotionsClicked = viewModel::tabPromotionsClickedJob,
        )
    }

    // The handler is remembered with navController as its key, so it is rebuilt only when the
    // controller changes and never captures a stale one.
    val onAction = remember<suspend CoroutineScope.(LeafletListViewModel.Action) -> Unit>(navController) {
        {
            when (it) {
                is LeafletListViewModel.Action.TrackPage -> {
                    // A missing cooperative yields an empty-string code through orEmpty, so every
                    // tracking call in this handler always receives a non-null cooperative id.
                    helper.trackState_VisualizzazionePaginaVolantiniEPromozioni(
                        idShop = it.anacanId,
                        idCooperative = it.cooperative?.code.orEmpty()
                    )
                }

                is LeafletListViewModel.Action.TabLeaflets -> {
                    // An empty leaflets tab sends only the placeholder-visible event, and the tap
                    // event is sent only when the tab has content.
                    if (it.isEmpty) {
                        helper.trackActionPlaceholderEmpty(isVisible = true)
                    } else {
                        helper.trackAction_TapSuVoceVolantini(
                            idShop = it.anacanId,
                            idCooperative = it.cooperative?.code.orEmpty()
                        )
                    }
                }

                is LeafletListViewModel.Action.TabPromotions -> {
                    // The promotions tap is tracked in every case, then exactly one state event
                    // follows, chosen by isEmpty.
                    helper.trackAction_TapSuVoceAltrePromozioni(
                        idShop = it.anacanId,
                        idCooperative = it.cooperative?.code.orEmpty()
                    )

                    if (it.isEmpty) {
                        helper.trackState_AltrePromozioniNoResults(
                            iDNegozio = it.anacanId,
                            idCooperative = it.cooperative?.code.orEmpty()
                        )
                    } else {
                        helper.trackState_AltrePromozioniPdv(
                            iDNegozio = it.anacanId,
                            idCooperative = it.cooperative?.code.orEmpty()
                        )
                    }
                }

                is LeafletListViewModel.Action.LowFixedBanner -> {
                    // The banner event is sent before navigation, so it is recorded even if the
                    // banner's destination leaves this screen.
                    helper.trackAction_BannerPromozioniPdv(
                        iDNegozio = it.anacanId,
                        idShop = it.cooperative?.code.orEmpty(),
                        idLeaflet = it.leafletId
                    )

                    navController.navigateWithBanner(it.banner)
                }

                is LeafletListViewModel.Action.OpenLeaflet -> navController.navigateToLeafletProducts(
                    leafletId = it.leafletId,
                    anacanId = it.anacanId,
                    mainMechanic = it.mainMechanics,
                    pdfUrl = it.pdfUrl
                )

                is LeafletListViewModel.Action.OpenPdf -> {
                    // The PDF URL is also sent as the exit link of the tracking event.
                    helper.trackAction_TapSuItemSfogliaSingoloVolantino(
                        idShop = it.anacanId,
                        idCooperative = it.cooperative?.code.orEmpty(),
                        exitLink = it.pdfUrl,
                        idLeaflet = it.leafletId,
                    )

                    // Unlike OpenLeaflet, which goes to leaflet products and sends no tracking
                    // event, the single-PDF route opens the picker.
                    navController.navigateToLeafletPicker(
                        anacanId = it.anacanId,
                        leafletId = it.leafletId,
                        pdfUrl = it.pdfUrl,
                        cooperative = it.cooperative
                    )
                }
            }
        }
    }

    // Events from the view model reach onAction here, which makes this handler the only path from
    // view model actions to navigation.
    viewModel.manageUiEvents(onAction)

    // The in-app rating sheet is attached to this destination through the view model's own
    // extension.
    viewModel.InAppRatingSheet()
}
