/*
 * Sends a leaflet request either to an external PDF reader or to the in-app leaflet picker, then
 * hosts that picker. The navigation helper chooses by the PDF link. The composable plugs the
 * picker view model into the shared web view destination and turns its share events into share
 * intents.
 */
package it.bravetro.app.view.leaflets.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.constants.Cooperative
import it.bravetro.app.view.common.web.destination.WebViewCommonDestination
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEffect
import it.bravetro.app.view.leaflets.viewmodel.LeafletPickerViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

/**
 * A pdfUrl such as ".../flyer.PDF" takes the external branch because the match ignores case. A
 * null pdfUrl always leads to in-app navigation.
 */
fun NavController.navigateToLeafletPicker(
    anacanId: String? = null,
    leafletId: String? = null,
    pdfUrl: String? = null,
    cooperative: Cooperative? = null,
    isDepartmentLeaflet: Boolean = false,
) {
    // Plain PDF links (except those hosted on yumpu) are opened in an external reader
    if (pdfUrl != null && pdfUrl.contains(".pdf", ignoreCase = true) && !pdfUrl.contains("yumpu", ignoreCase = true)) {
        ExternalIntentUtils.openPdfReader(context, pdfUrl)
        // Returning here means no picker route is pushed onto the back stack.
        return
    }
    // Only the cooperative's code travels in the route, so a null cooperative gives a null code.
    navigate(
        route = BravetroGraph.LeafletGraph.Picker(
            anacanId = anacanId,
            leafletId = leafletId,
            pdfUrl = pdfUrl,
            cooperativeCode = cooperative?.code,
            isDepartmentLeaflet = isDepartmentLeaflet
        )
    )
}

@Composable
fun LeafletPickerDestination() {
    // Captured during composition so the event handler below has a context for launching the share
    // intent.
    val context = LocalContext.current
    val viewModel: LeafletPickerViewModel = hiltViewModel()
    WebViewCommonDestination(
        viewModel = viewModel,
        onTopBarAction = viewModel::topBarClickedJob
    )
    viewModel.manageUiEvents(
        block = { event ->
            when (event) {
                is LeafletPickerViewModel.Event.ShareText -> {
                    ExternalIntentUtils.shareText(context, event.text)
                }
            }
        }
    )
    viewModel.InAppRatingTriggerEffect()
}
