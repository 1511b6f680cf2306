/*
 * Wires the order-detail screen into navigation. The extension navigates to the detail route for
 * an order code. The destination composable gets the Hilt view model and renders the screen from
 * the UI state that manageUiState supplies. It records each screen action with the tracking helper
 * before starting the matching view-model job. One-shot view-model events are handled apart from
 * the UI state, and a downloaded receipt opens in a PDF reader.
 */
package it.bravetro.app.view.ecommerce.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.ecommerce.screen.EcommerceOrderDetailScreen
import it.bravetro.app.view.ecommerce.screen.EcommerceOrderDetailScreenAction
import it.bravetro.app.view.ecommerce.viewmodel.EcommerceOrderDetailViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Pushes the graph's Detail route carrying the given order code; the code is passed on without any
 * check.
 */
fun NavController.navigateToEcommerceOrderDetail(code: String) {
    navigate(BravetroGraph.EcommerceGraph.Detail(code))
}

@Composable
fun EcommerceOrderDetailDestination() {
    val context = LocalContext.current

    val viewModel: EcommerceOrderDetailViewModel = hiltViewModel()
    // Set up before the UI so this screen collects its redirect events while it is composed.
    viewModel.manageHeyBravetroRedirection()

    viewModel.manageUiState { uiState ->

        LaunchedEffect(uiState.state) {
            // The effect is keyed on uiState.state, so the detail view is tracked again only when
            // that state changes, and nothing is tracked while it is null.
            uiState.state?.let {
                viewModel.trackingHelper.dettaglioOrdine(uiState)
            }
        }

        EcommerceOrderDetailScreen(uiState) { action ->
            when (action) {
                is EcommerceOrderDetailScreenAction.DownloadReceipt -> {
                    // The tap is tracked first, then the download job starts for the order id
                    // carried by the action.
                    viewModel.trackingHelper.tapSuCtaScaricaLaRicevuta(uiState)
                    viewModel.downloadReceiptJob(action.orderId)
                }

                is EcommerceOrderDetailScreenAction.ClickOnOrderManageChip -> {
                    // A null label, code or url is sent as an empty string, so the tap is still
                    // tracked.
                    viewModel.trackingHelper.tapSuCtaGestisciOrdine(
                        isOrderAgain = action.isOrderAgain,
                        state = uiState.state?.label.orEmpty(),
                        orderId = uiState.code.orEmpty(),
                        exitLink = action.urlInfo.url.orEmpty()
                    )
                    // Started after the tap is tracked, with the action's url info.
                    viewModel.redirectToHeyBravetroJob(urlInfo = action.urlInfo)
                }
            }
        }
    }

    // Remembered per context so recomposition keeps the same handler, and the PDF reader opens
    // from the current context.
    viewModel.manageUiEvents(
        block = remember<suspend CoroutineScope.(EcommerceOrderDetailViewModel.Event) -> Unit>(context) {
            { event ->
                when (event) {
                    is EcommerceOrderDetailViewModel.Event.DownloadReceiptPdf ->
                        ExternalIntentUtils.openPdfReader(context, event.uri)
                }
            }
        }
    )
}
