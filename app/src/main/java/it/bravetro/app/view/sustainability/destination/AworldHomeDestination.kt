/*
 * Wires the Aworld home screen into navigation. A NavController extension opens the Aworld graph.
 * The destination gets its Hilt view model, renders AworldHomeScreen from the view model's UI
 * state, and turns the view model's one-shot events into navigation. A consent-result callback
 * goes to the UI-state handler as its OK action. Events lead either to the guest flow or to a web
 * view that carries the event's URL info and interceptor.
 */
package it.bravetro.app.view.sustainability.destination

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.sustainability.screen.AworldHomeScreen
import it.bravetro.app.view.sustainability.viewmodel.AworldHomeViewModel

import kotlinx.coroutines.CoroutineScope

fun NavController.navigateToAworld() {
    val navController = this
    navController.navigate(BravetroGraph.SustainabilityGraph.AworldGraph)
}

@Composable
fun AworldHomeDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<AworldHomeViewModel>()

    // The callback is remembered per view model, so recompositions reuse the same instance. It
    // returns true for every request code.
    val onConsentResult = remember(viewModel) {
        { requestCode: Int, _: Bundle? ->
            // Result of the consents request
            if (requestCode == AworldHomeViewModel.REQ_CODE_CONSENT_DENIED) {
                // Only the denied-consent request code restarts consent acceptance; every other
                // code is ignored.
                viewModel.acceptConsentsJob()
            }
            true
        }
    }

    viewModel.manageUiState(onOkPressed = onConsentResult) { state ->
        AworldHomeScreen(
            state = state,
            onButtonClicked = remember(viewModel) { { viewModel.onButtonClickedJob() } },
        )
    }

    // The handler is keyed on navController, so it is rebuilt only when the controller instance
    // changes. The when covers two event types, each mapped to one navigation call.
    val onEvent: suspend CoroutineScope.(AworldHomeViewModel.Event) -> Unit = remember(navController) {
        { event: AworldHomeViewModel.Event ->
            when (event) {
                is AworldHomeViewModel.Event.RedirectToGuest -> {
                    navController.navigateToAworldGuest()
                }

                is AworldHomeViewModel.Event.RedirectToWebview -> {
                    navController.navigateToWebView(event.urlInfo, event.interceptor)
                }
            }
        }
    }
    viewModel.manageUiEvents(onEvent)
}
