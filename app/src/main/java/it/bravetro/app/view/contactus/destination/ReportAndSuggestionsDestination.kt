/*
 * Builds the report-and-suggestion screen of the contact-us section, plus the NavController
 * extension that opens it. The destination gets its view model from Hilt and records one page
 * view. It renders the UI state that the view model supplies as a menu with a small top bar.
 * Clicking a menu item records a tracking action, then opens that item's URL in a web view. Any
 * other type of clicked item is only logged.
 */
package it.bravetro.app.view.contactus.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.contactus.state.ReportAndSuggestionMenuItem
import it.bravetro.app.view.contactus.viewmodel.ReportAndSuggestionViewModel
import it.bravetro.app.view.menu.screen.CommonMenuScreenSmallTopBar
import timber.log.Timber

internal fun NavController.navigateToContactUsReportAndSuggestion() {
    navigate(route = BravetroGraph.ContactUsGraph.ReportAndSuggestions)
}

@Composable
internal fun ReportAndSuggestionDestination() {
    val navController = localNavController.current
    val viewModel: ReportAndSuggestionViewModel = hiltViewModel()
    // Page view is tracked once, on first composition
    LaunchedEffect(Unit) { viewModel.trackingHelper.trackPage_VoiceSegnalation() }
    viewModel.manageUiState { state ->
        CommonMenuScreenSmallTopBar(state = state) { clickedItem ->
            when (clickedItem) {
                is ReportAndSuggestionMenuItem -> {
                    // Travel items send the URL, or an empty string when it is null; all other
                    // items send their label and the URL with a fixed query parameter appended.
                    when (clickedItem.isTravel) {
                        true -> {
                            viewModel
                                .trackingHelper
                                .trackAction_VoiceTravels(clickedItem.urlInfo.url.orEmpty())
                        }
                        else -> {
                            viewModel
                                .trackingHelper
                                .trackAction_voiceSegnalationCustomers(
                                    clickedItem.label,
                                    clickedItem.urlInfo.url + "?provenienza=BravetroApp"
                                )
                        }
                    }

                    // Both tracking branches lead here, and the web view receives the unmodified
                    // urlInfo, so the appended parameter reaches only tracking.
                    navController.navigateToWebView(clickedItem.urlInfo)
                }

                else -> {
                    Timber.e("Unexpected menu item clicked: $clickedItem")
                }
            }
        }
    }
}
